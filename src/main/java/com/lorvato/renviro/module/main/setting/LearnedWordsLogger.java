/*
 * Holds a count fixed at construction. invoke casts its argument to AppCompatTextView, which
 * throws ClassCastException for other types, logs the count as learned words at debug level, and
 * returns Unit.
 */
package com.lorvato.renviro.module.main.setting;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.log2.Logger;

/** @noinspection ALL*/
public final class LearnedWordsLogger implements Function1<Object, Unit> {
    public final long count;

    public LearnedWordsLogger(long count) {
        this.count = count;
    }

    @Override
    public final Unit invoke(Object o) {
        AppCompatTextView view = (AppCompatTextView) o;
        Logger.logDebug("已学词汇" + count);
        return Unit.INSTANCE;
    }
}
