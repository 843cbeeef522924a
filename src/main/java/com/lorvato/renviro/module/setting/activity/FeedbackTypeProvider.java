/*
 * Supplies the feedback type from the launching intent's type extra as an Integer, returning 0
 * when the extra is absent.
 */
package com.lorvato.renviro.module.setting.activity;

import kotlin.jvm.functions.Function0;

public final class FeedbackTypeProvider implements Function0 {
    public final FeedbackActivity activity;

    public FeedbackTypeProvider(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(this.activity.getIntent().getIntExtra("type", 0));
    }
}
