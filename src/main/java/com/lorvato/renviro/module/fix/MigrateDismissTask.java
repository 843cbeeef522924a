package com.lorvato.renviro.module.fix;

import app.functional.ActionCallback;

import app.wechatlogin.WeChatLoginLauncher;

import core.UnitValue;

/**
 * Login task listener
 * Launches WeChat login
 */
public final class MigrateDismissTask implements ActionCallback {

    public final DatabasesMigrateActivity activity;

    public MigrateDismissTask(DatabasesMigrateActivity activity) {
        this.activity = activity;
    }

    /**
     * This only starts WeChat login with the activity as context; nothing here dismisses a dialog
     * or touches migration state.
     */
    @Override
    public final Object invoke() {
        // Launch WeChat login
        WeChatLoginLauncher.launchWeChatLogin(activity, false);
        return UnitValue.INSTANCE;
    }
}
