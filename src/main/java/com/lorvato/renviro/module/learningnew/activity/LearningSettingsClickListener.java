/*
 * Handles a click in one of two ways, chosen by mode: it opens the detail settings dialog for a
 * review activity, or it starts the privacy center. Mode 0 needs the stored activity to be a
 * ReviewLearnActivity.
 */
package com.lorvato.renviro.module.learningnew.activity;

import android.content.Intent;
import android.view.View;

import com.quasalor.common.base.VBBaseActivity;
import com.lorvato.renviro.module.book.fragment.BookFragmentThunk;
import com.lorvato.renviro.module.details.DetailSettingDialog;
import com.lorvato.renviro.module.export.ActionDispatcher;
import com.lorvato.renviro.module.setting.activity.ActivityPrivacyCenter;

/**
 * Click listener for review learn activity and other settings
 * Shows detail settings dialog or opens the privacy center
 */
public final class LearningSettingsClickListener implements View.OnClickListener {

    public final int mode; // 0 = detail settings dialog, other = privacy center
    public final VBBaseActivity activity;

    public LearningSettingsClickListener(VBBaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Throws ClassCastException if mode 0 was paired with any other VBBaseActivity.
                ReviewLearnActivity reviewActivity = (ReviewLearnActivity) activity;

                // All three dialog callbacks are built on the same review activity.
                // ExpandClickAction toggles expansion when the current fragment is a
                // FragmentNewDetails, and mode-1 instances of ActionDispatcher and
                // BookFragmentThunk are cast to Function0.
                DetailSettingDialog.Launcher.show(
                        reviewActivity,
                        new ExpandClickAction(reviewActivity),
                        (kotlin.jvm.functions.Function0) new ActionDispatcher(reviewActivity, 1),
                        (kotlin.jvm.functions.Function0) new BookFragmentThunk(reviewActivity, 1)
                );
                break;
            default:
                // Launch privacy center
                activity.startActivity(new Intent(activity, ActivityPrivacyCenter.class));
                break;
        }
    }
}
