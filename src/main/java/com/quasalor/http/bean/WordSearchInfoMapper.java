package com.quasalor.http.bean;

import com.quasalor.common.view.WordSelectTextView;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Kind 0 maps a WordSearchInfo.Data to its short translation. Any other kind expects a Boolean,
 * where a null throws on unboxing, and returns Unit.INSTANCE.
 */
public final class WordSearchInfoMapper implements Function1 {
    public final int kind;

    public WordSearchInfoMapper(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return WordSearchInfo.formatShortTr((WordSearchInfo.Data) obj);
            default:
                ((Boolean) obj).booleanValue();
                Character[] characterArr = WordSelectTextView.WORD_DELIMITERS;
                return Unit.INSTANCE;
        }
    }
}
