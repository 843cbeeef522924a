/*
 * Captures the arguments of one TopBar call so the runtime can replay it with a new composer.
 * invoke ignores the incoming flag value, sets the lowest bit of the captured changedFlags, and
 * passes the stored text, modifier, click handler and the flags field to TopBar.
 */
package com.quasalor.compose.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ModifiedComposableInvoker implements Function2<Object, Object, Unit> {
    public final String text;

    public final Modifier modifier;

    public final Function0 onClick;

    public final int changedFlags;

    /**
     * Handed to TopBar as its last argument without any change.
     */
    public final int flags;

    public ModifiedComposableInvoker(String text, Modifier modifier, Function0 onClick, int changedFlags, int flags) {
        this.text = text;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Unit invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Setting bit 0 is independent of the caller; for example, captured 4 becomes 5 before
        // conversion.
        int dirtyFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TopBarKt.TopBar(this.text, this.modifier, this.onClick, composer, dirtyFlags, this.flags);
        return Unit.INSTANCE;
    }
}
