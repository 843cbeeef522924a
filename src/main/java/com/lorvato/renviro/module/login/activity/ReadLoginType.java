/*
 * When invoked, resolves WeChatLoginActivity's login mode from the "type" extra of the intent that
 * launched it.
 */
package com.lorvato.renviro.module.login.activity;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

public final class ReadLoginType implements Function0 {
    public final WeChatLoginActivity activity;

    public ReadLoginType(WeChatLoginActivity weChatLoginActivity) {
        this.activity = weChatLoginActivity;
    }

    @Override
    public final Object invoke() {
        Serializable serializableExtra = this.activity.getIntent().getSerializableExtra("type");
        WeChatLoginActivity.Type type = null;
        if (serializableExtra instanceof WeChatLoginActivity.Type) {
            type = (WeChatLoginActivity.Type) serializableExtra;
        }
        // A missing extra, or one holding another Serializable type, fails the instanceof check
        // and leaves type null, so the result falls back to CLOSE_MODE instead of null.
        return type == null ? WeChatLoginActivity.Type.CLOSE_MODE : type;
    }
}
