/*
 * Handles a click according to type: type 0 closes the word-list activity, type 1 opens the
 * detail-settings dialog for a learning activity, and any other type toggles a fragment's bottom
 * sheet. target is cast separately in each branch, so it must match the type given to the
 * constructor.
 */
package com.lorvato.renviro.module.data;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lorvato.renviro.module.details.DetailSettingDialog;
import com.lorvato.renviro.module.learningnew.activity.NewLearningActivity;
import com.lorvato.renviro.module.main.data.NewDataFragment;

public final class DataClickListener implements View.OnClickListener {
    public final int type;

    public final Object target;

    public DataClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((NewWordListActivity) target).finish();
                return;
            case 1:
                NewLearningActivity newLearningActivity = (NewLearningActivity) target;
                // The dialog gets callbacks bound to the same activity. ExtraSupplier type 1
                // refreshes the current fragment only if it is a details fragment.
                // SecondExtraAction type 1 plays the word voice when the current fragment allows
                // it or when there is no current fragment.
                DetailSettingDialog.Launcher.show(newLearningActivity, new ExtraSupplier(newLearningActivity, 1),
                        new SecondExtraAction(newLearningActivity, 1),
                        (kotlin.jvm.functions.Function0) new DeferredActions(newLearningActivity, 2));
                return;
            default:
                NewDataFragment newDataFragment = (NewDataFragment) target;
                BottomSheetBehavior<View> bottomSheetBehavior = newDataFragment.getBottomSheetBehavior();
                // With no bottom sheet behavior the click does nothing. Otherwise the sheet flips:
                // expanded becomes collapsed, and any other state, such as collapsed, dragging or
                // hidden, becomes expanded.
                if (bottomSheetBehavior != null) {
                    if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    } else {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                    // isLoading flips together with the sheet, once for each click that finds a
                    // behavior.
                    newDataFragment.isLoading = !newDataFragment.isLoading;
                }
        }
    }
}
