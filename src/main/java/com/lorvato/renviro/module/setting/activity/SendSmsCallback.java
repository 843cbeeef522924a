/*
 * Handles the reply to a request for an account-deletion SMS code. Both paths dismiss the loading
 * dialog. A failure toasts a network error; a success shows the server message and starts the
 * resend countdown.
 */
package com.lorvato.renviro.module.setting.activity;

import androidx.annotation.NonNull;

import com.lorvato.renviro.http.RequestManager;
import com.lorvato.renviro.utils.LoadingDialog;

import toast.ToastUtil;

public final class SendSmsCallback implements RequestManager.OnHttpListener<Object> {

    public final ActivityDeleteAccount activity;

    public final LoadingDialog loadingDialog;

    public SendSmsCallback(ActivityDeleteAccount activityDeleteAccount, LoadingDialog loadingDialog) {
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
        // The reply code is not checked, so any reply that reaches onSuccess shows its message and
        // starts the 60-second lockout.
        this.loadingDialog.dismiss();
        ActivityDeleteAccount activityDeleteAccount = this.activity;
        ToastUtil.show(activityDeleteAccount.getApplicationContext(), message);
        activityDeleteAccount.resendTimer.start();
        activityDeleteAccount.sendCodeView.setClickable(false);
    }
}
