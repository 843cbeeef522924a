/*
 * Supplies, on each invoke, the "name" string extra from the activity's launching intent; if that
 * extra is absent it throws IllegalStateException, so the activity must be started with it.
 */
package com.lorvato.renviro.module.main.review;

import kotlin.jvm.functions.Function0;

/** @noinspection ALL*/
public final class IntentNameProvider implements Function0 {
    public final ReviewActivity activity;

    public IntentNameProvider(ReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        String name = activity.getIntent().getStringExtra("name");
        if (name == null) {
            throw new IllegalStateException("缺少name");
        }
        return name;
    }
}
