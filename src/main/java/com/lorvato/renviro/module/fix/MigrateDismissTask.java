/*
 * Starts the WeChat login flow from the migration activity when invoked, then returns Unit, so it
 * can be passed wherever a no-argument Kotlin callback is expected.
 */
package com.lorvato.renviro.module.fix;

import kotlin.jvm.functions.Function0;

import app.wechatlogin.WeChatLoginLauncher;

import kotlin.Unit;

/**
 * Login task listener
 * Launches WeChat login
 */
public final class MigrateDismissTask implements Function0<Unit> {

    /**
     * The activity that the login launch starts from.
     */
    public final DatabasesMigrateActivity activity;

    public MigrateDismissTask(DatabasesMigrateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        // Launch WeChat login
        WeChatLoginLauncher.launchWeChatLogin(activity, false);
        return Unit.INSTANCE;
    }
}
