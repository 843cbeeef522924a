/*
 * Handles the server reply to an account deletion request. Every path dismisses the loading
 * dialog. A code of 200 logs the user out and restarts the app at the splash page; any other code,
 * or a network failure, shows a toast and leaves the user on the deletion screen.
 */
package com.lorvato.renviro.module.setting.activity;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.lorvato.renviro.http.RequestManager;
import com.lorvato.renviro.utils.LoadingDialog;

import toast.ToastUtil;

import session.UserSession;

public final class DeleteAccountCallback implements RequestManager.OnHttpListener<Object> {

    public final ActivityDeleteAccount activity;

    public final LoadingDialog loadingDialog;

    public DeleteAccountCallback(ActivityDeleteAccount activityDeleteAccount, LoadingDialog loadingDialog) {
        this.activity = activityDeleteAccount;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final void onFailure(Exception exc) {
        this.loadingDialog.dismiss();
        ToastUtil.show(this.activity.getApplicationContext(), "网络请求失败，请检查设备网络是否正常");
    }

    @Override
    public final void onSuccess(int code, @NonNull String message, Object obj) {
        LoadingDialog loadingDialog = this.loadingDialog;
        ActivityDeleteAccount activityDeleteAccount = this.activity;
        if (code == 200) {
            // The session is cleared before the splash page is started.
            UserSession.logout(true);
            loadingDialog.dismiss();
            ToastUtil.show(activityDeleteAccount.getApplicationContext(), "已注销");
            // Restart from the splash page with a fresh task
            Intent intent = new Intent("com.quasalor.SPLASH_PAGE");
            intent.setPackage(activityDeleteAccount.getPackageName());
            // 268435456 is FLAG_ACTIVITY_NEW_TASK and 32768 is FLAG_ACTIVITY_CLEAR_TASK. Together
            // they clear the existing task, so pressing back from the splash page does not return
            // to this screen.
            intent.addFlags(268435456);
            intent.addFlags(32768);
            activityDeleteAccount.startActivity(intent);
            activityDeleteAccount.finish();
            return;
        }
        loadingDialog.dismiss();
        ToastUtil.show(activityDeleteAccount.getApplicationContext(), message);
    }
}
