/*
 * Runnable with two jobs, chosen by kind. Kind 0 sets a bottom sheet's peek height just below a
 * NewDataFragment's header and collapses the sheet. Any other kind passes text to
 * MeaningsView.applyText.
 */
package com.lorvato.renviro.module.main.data;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lorvato.renviro.view.meaning.MeaningsView;

public final class DelayedAction implements Runnable {
    /**
     * Its role changes with kind. In case 0 it is the fragment and target is the
     * BottomSheetBehavior; otherwise it is the text and target is the MeaningsView.
     */
    public final Object argument;
    public final int kind;
    public final Object target;

    public DelayedAction(int i, Object target, Object argument) {
        this.kind = i;

        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NewDataFragment newDataFragment = (NewDataFragment) this.argument;
                // bottom of the header layout plus a 30dp buffer
                int peekHeight = newDataFragment.getBinding2().headerContainer.getBottom()
                        + (int) (30.0f * newDataFragment.requireContext().getResources().getDisplayMetrics().density + 0.5f);

                // The 0.5f rounds the dp conversion: at density 2.75, 30 dp is 82.5 + 0.5 = 83 px
                // after truncation, so a header ending at 400 px gives a peek height of 483.
                // getBottom is 0 before layout, so this has to run after the header is laid out.
                BottomSheetBehavior behavior = (BottomSheetBehavior) target;
                behavior.setPeekHeight(peekHeight);
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                return;
            default:
                CharSequence charSequence = (CharSequence) this.argument;
                MeaningsView.applyText((MeaningsView) this.target, charSequence);
                return;
        }
    }
}
