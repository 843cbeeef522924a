package com.lorvato.renviro.backup.sync;

import androidx.lifecycle.LifecycleOwnerKt;

import app.functional.ActionCallback;
import app.log2.Logger;

import common.UnitValue;

public final class MissingOssRestoreAction implements ActionCallback {
    public final BookCloudSyncLifecycle lifecycle;
    public final String updateAt;

    public MissingOssRestoreAction(BookCloudSyncLifecycle bookCloudSyncLifecycle, String str) {
        this.lifecycle = bookCloudSyncLifecycle;
        this.updateAt = str;
    }

    @Override
    public final Object invoke() {
        Logger.logDebug("OSS文件不存在, 需要重新同步, 开始同步");
        BookCloudSyncLifecycle lifecycle = this.lifecycle;
        // Scoped to homeCardFragment's lifecycle, so the restore work is cancelled if that
        // fragment is destroyed; updateAt is passed through unchanged.
        kotlinx.coroutines.f_2.a(LifecycleOwnerKt.getLifecycleScope(lifecycle.homeCardFragment), null, null, new BookCloudSyncLifecycle$restoreData$3$1(lifecycle, this.updateAt, null), 3);
        return UnitValue.INSTANCE;
    }
}
