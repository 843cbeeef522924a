/*
 * Captures the arguments of one ArrowIconItem call so the runtime can replay it as a function of a
 * composer and change flags. invoke takes no value from its second argument. It rebuilds the flags
 * from the captured changedFlags with the lowest bit set, then calls ArrowIconItem with the stored
 * text, colors, content and click handler.
 */
package com.quasalor.compose.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposableInvoker implements Function2<Object, Object, Unit> {
    public final String text;

    public final long foregroundColor;

    public final long backgroundColor;

    public final Function2 content;

    public final Function0 onClick;

    public final int changedFlags;

    public ComposableInvoker(String text, long foregroundColor, long backgroundColor, Function2 content, Function0 onClick, int changedFlags) {
        this.text = text;
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.content = content;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Unit invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // ORing in 1 sets the lowest bit whatever was captured; for example, stored 6 becomes 7
        // before updateChangedFlags converts it.
        int dirtyFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ArrowIconItemKt.ArrowIconItem(this.text, this.foregroundColor, this.backgroundColor, this.content, this.onClick, composer, dirtyFlags);
        return Unit.INSTANCE;
    }
}
