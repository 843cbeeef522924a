/*
 * Callback whose behaviour is picked by kind: kind 0 logs that a restore finished, tells the sync
 * lifecycle it is done and returns Unit; any other kind returns the "primary_id" argument of a
 * primary-book fragment.
 */
package com.lorvato.renviro.backup.sync;

import android.os.BaseBundle;

import com.lorvato.renviro.module.book.fragment.BookSelectPrimaryFragment;

import kotlin.jvm.functions.Function0;
import app.log2.Logger;

import kotlin.Unit;

public final class PrimaryIdOrRestoreAction implements Function0 {
    // 0: restore finished; any other value: read the primary id argument
    public final int kind;
    public final Object target;

    public PrimaryIdOrRestoreAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Logger.logDebug("恢复完成");
                ((BookCloudSyncLifecycle) this.target).onSyncDone();
                return Unit.INSTANCE;
            default:
                String string;
                BaseBundle arguments = ((BookSelectPrimaryFragment) this.target).getArguments();
                // Falls back to an empty string when the fragment has no arguments bundle or the
                // key is absent, so this branch always returns a non-null id.
                return (arguments == null || (string = arguments.getString("primary_id")) == null) ? "" : string;
        }
    }
}
