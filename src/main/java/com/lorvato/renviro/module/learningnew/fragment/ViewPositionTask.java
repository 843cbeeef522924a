/*
 * Runs one of two view updates picked by kind. Kind 0 shows the fullMeaning of the speller's word
 * table entry as spanned text. Any other kind shows a frame and places it against an anchor view.
 */
package com.lorvato.renviro.module.learningnew.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.dictionary.MeaningSpanFormatter;
import com.quasalor.db.cmmon.table.RoomWordTable;
import display.DensityUtils;

public final class ViewPositionTask implements Runnable {
    public final int kind;
    public final View view;
    public final Object target;

    public ViewPositionTask(View view, int i, Object obj) {
        this.kind = i;
        this.view = view;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NewFragmentSpeller speller = (NewFragmentSpeller) this.target;

                RoomWordTable first = (RoomWordTable) speller.wordTable.getValue();

                String simpleMeaning = first.fullMeaning;

                AppCompatTextView appCompatTextView = (AppCompatTextView) this.view;

                appCompatTextView.setText(MeaningSpanFormatter.INSTANCE.buildMeaningSpanned((TextView) appCompatTextView, simpleMeaning));
                return;
            default:
                FrameLayout frameLayout = (FrameLayout) this.view;
                // The frame is made visible (0 is View.VISIBLE) before it is placed. Placement
                // uses measured widths, so it needs a completed layout.
                frameLayout.setVisibility(0);
                // This receives the anchor's window x and y. For example, x 100, anchor width 200,
                // frame width 80 and 10dp as 30 px give translationX 100 + 200 - 80 + 30 = 250.
                int[] location = new int[2];

                ((View) this.target).getLocationInWindow(location);

                // align the right edge with the anchor view, shifted 10dp right and 10dp up
                frameLayout.setTranslationX((float) location[0] + ((View) this.target).getMeasuredWidth() - frameLayout.getMeasuredWidth() + DensityUtils.dpToPx(10));
                frameLayout.setTranslationY(location[1] - DensityUtils.dpToPx(10.0f));
                return;
        }
    }
}
