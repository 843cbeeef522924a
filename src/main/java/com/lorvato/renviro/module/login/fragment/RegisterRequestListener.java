/*
 * Callback for a request made from FragmentRegister. Both outcomes dismiss the loading dialog.
 * Only success shows the server's message, starts the fragment's timer and makes its code button
 * unclickable.
 */
package com.lorvato.renviro.module.login.fragment;

import androidx.annotation.NonNull;

import com.lorvato.renviro.http.RequestManager;
import com.lorvato.renviro.utils.LoadingDialog;

import toast.ToastUtil;

public final class RegisterRequestListener implements RequestManager.OnHttpListener<Object> {
    public final FragmentRegister fragment;
    public final LoadingDialog dialog;

    public RegisterRequestListener(FragmentRegister fragmentRegister, LoadingDialog loadingDialog) {
        this.fragment = fragmentRegister;
        this.dialog = loadingDialog;
    }

    @Override
    public final void onFailure(Exception exc) {
        this.dialog.dismiss();
    }

    @Override
    public final void onSuccess(int i, @NonNull String msg, Object obj) {
        this.dialog.dismiss();
        ToastUtil.show(this.fragment.requireContext(), msg);
        this.fragment.timer.start();
        this.fragment.codeButton.setClickable(false);
    }
}
