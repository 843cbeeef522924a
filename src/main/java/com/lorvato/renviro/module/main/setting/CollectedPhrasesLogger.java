package com.lorvato.renviro.module.main.setting;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import logging.Logger;

/** @noinspection ALL*/
public final class CollectedPhrasesLogger implements Function1 {
    public final long count;

    public CollectedPhrasesLogger(long count) {
        this.count = count;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be an AppCompatTextView; any other type throws ClassCastException
        // before logging. The count is fixed at construction.
        AppCompatTextView view = (AppCompatTextView) o;
        Logger.log("已收藏短语" + count);
        return Unit.INSTANCE;
    }
}
