/*
 * A Kotlin Function0 that fades the activity's content layout to full opacity over 500 ms when
 * invoked, returning Unit so Kotlin code can pass it as a lambda.
 */
package com.lorvato.renviro.module.login.activity;

import kotlin.jvm.functions.Function0;
import com.lorvato.renviro.databinding.ActivityWechatLoginBinding;
import kotlin.Unit;

public final class FadeInAction implements Function0<Unit> {
    public final WeChatLoginActivity activity;

    public FadeInAction(WeChatLoginActivity weChatLoginActivity) {
        this.activity = weChatLoginActivity;
    }

    /**
     * Only the end alpha is set, so the fade is visible only if the layout starts below 1.0.
     */
    @Override
    public final Unit invoke() {
        ((ActivityWechatLoginBinding) this.activity.getBinding()).contentLayout.animate().alpha(1.0f).setDuration(500L).start();
        return Unit.INSTANCE;
    }
}
