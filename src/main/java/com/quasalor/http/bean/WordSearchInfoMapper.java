package com.quasalor.http.bean;

import com.quasalor.common.view.WordSelectTextView;

import app.functional.ValueCallback;

import core.UnitValue;

/**
 * Kind 0 maps a WordSearchInfo.Data to its short translation. Any other kind expects a Boolean,
 * where a null throws on unboxing, and returns UnitValue.INSTANCE.
 */
public final class WordSearchInfoMapper implements ValueCallback {
    public final int kind;

    public WordSearchInfoMapper(int i) {
        this.kind = i;
    }

    @Override // app.functional.ValueCallback
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return WordSearchInfo.formatShortTr((WordSearchInfo.Data) obj);
            default:
                ((Boolean) obj).booleanValue();
                Character[] characterArr = WordSelectTextView.WORD_DELIMITERS;
                return UnitValue.INSTANCE;
        }
    }
}
