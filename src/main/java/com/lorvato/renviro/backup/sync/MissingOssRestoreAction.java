/*
 * Callback for when the remote file turns out to be missing: invoke logs a debug line, launches a
 * fresh resync for the stored sync lifecycle object and returns Unit.
 */
package com.lorvato.renviro.backup.sync;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function0;
import app.log2.Logger;

import kotlin.Unit;

public final class MissingOssRestoreAction implements Function0<Unit> {
    /**
     * Supplies both the fragment whose lifecycle scope runs the resync and the object passed to
     * the resync itself.
     */
    public final BookCloudSyncLifecycle lifecycle;
    public final String updateAt;

    public MissingOssRestoreAction(BookCloudSyncLifecycle bookCloudSyncLifecycle, String str) {
        this.lifecycle = bookCloudSyncLifecycle;
        this.updateAt = str;
    }

    @Override
    public final Unit invoke() {
        Logger.logDebug("OSS文件不存在, 需要重新同步, 开始同步");
        BookCloudSyncLifecycle lifecycle = this.lifecycle;
        // Scoped to homeCardFragment's lifecycle, so the sync is cancelled if that fragment is
        // destroyed.
        BookCloudSyncLaunchKt.launchResync(LifecycleOwnerKt.getLifecycleScope(lifecycle.getHomeCardFragment()), lifecycle);
        return Unit.INSTANCE;
    }
}
