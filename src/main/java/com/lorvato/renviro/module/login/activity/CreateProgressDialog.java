/*
 * A Kotlin Function0 that builds a new ProgressDialog, using the held WeChatLoginActivity as its
 * context, each time invoke is called.
 */
package com.lorvato.renviro.module.login.activity;

import android.app.ProgressDialog;

import kotlin.jvm.functions.Function0;

public final class CreateProgressDialog implements Function0 {
    public final WeChatLoginActivity activity;

    public CreateProgressDialog(WeChatLoginActivity weChatLoginActivity) {
        this.activity = weChatLoginActivity;
    }

    @Override
    public final Object invoke() {
        return new ProgressDialog(this.activity);
    }
}
