package com.quasalor.compose.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functional.ActionCallback;
import app.functional.DualArgSuspendAction;

import base.UnitValue;

/**
 * Restart lambda that replays ArrowIconItem with the arguments captured at construction whenever
 * its scope recomposes.
 */
public final class ComposableInvoker implements DualArgSuspendAction {
    public final String text;

    public final long foregroundColor;

    public final long backgroundColor;

    public final DualArgSuspendAction content;

    public final ActionCallback onClick;

    public final int changedFlags;

    public ComposableInvoker(String text, long foregroundColor, long backgroundColor, DualArgSuspendAction content, ActionCallback onClick, int changedFlags) {
        this.text = text;
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.content = content;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Setting the lowest bit forces the replayed call to run rather than be skipped as
        // unchanged.
        int dirtyFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ArrowIconItemKt.ArrowIconItem(this.text, this.foregroundColor, this.backgroundColor, this.content, this.onClick, composer, dirtyFlags);
        return UnitValue.INSTANCE;
    }
}
