package com.lorvato.renviro.module.login.activity;

import app.functional.ActionCallback;
import com.lorvato.renviro.databinding.ActivityWechatLoginBinding;
import unit.UnitValue;

public final class FadeInAction implements ActionCallback {
    public final WeChatLoginActivity activity;

    public FadeInAction(WeChatLoginActivity weChatLoginActivity) {
        this.activity = weChatLoginActivity;
    }

    /**
     * Animates the content layout's alpha to 1 over 500 ms. If it is already 1, nothing visible
     * changes.
     */
    @Override
    public final Object invoke() {
        ((ActivityWechatLoginBinding) this.activity.getBinding()).contentLayout.animate().alpha(1.0f).setDuration(500L).start();
        return UnitValue.INSTANCE;
    }
}
