/*
 * Back-press handler for a bottom sheet: an expanded sheet collapses, and any other state hides
 * it.
 */
package com.lorvato.renviro.module.main.data;

import androidx.activity.OnBackPressedCallback;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetBackCallback extends OnBackPressedCallback {

    public final BottomSheetBehavior<?> behavior;

    public BottomSheetBackCallback(BottomSheetBehavior<?> behavior) {
        // Starts disabled, so back presses pass to other handlers until something calls
        // setEnabled(true) on it.
        super(false);
        this.behavior=behavior;
    }

    @Override
    public void handleOnBackPressed() {
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
