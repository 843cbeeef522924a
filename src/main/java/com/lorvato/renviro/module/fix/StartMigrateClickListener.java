package com.lorvato.renviro.module.fix;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.quasalor.bean.LocalUser;

import session.UserSession;

/**
 * Start migrate button click listener
 * Starts the migration when a user is logged in
 */
public final class StartMigrateClickListener implements View.OnClickListener {

    /**
     * The activity supplies both the dialog and the lifecycle scope; work in that scope is
     * cancelled when the activity is destroyed.
     */
    public final DatabasesMigrateActivity activity;

    public StartMigrateClickListener(DatabasesMigrateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Check if a user is logged in
        LocalUser userData = UserSession.loadUser();
        // A null user stops here: only the dialog is shown, and no migration work is started on
        // this click.
        if (userData == null) {
            activity.showVipDialog();
        } else {
            // Launch migration coroutine
            DatabasesMigrateLaunchKt.launchCheckAndMigrate(LifecycleOwnerKt.getLifecycleScope(activity), activity);
        }
    }
}
