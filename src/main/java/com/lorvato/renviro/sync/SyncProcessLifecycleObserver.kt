/*
 * Forwards the owner's start and stop transitions to foregroundListener, keeping isInBackground in
 * step with them.
 */
package com.lorvato.renviro.sync

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.log2.Logger

class SyncProcessLifecycleObserver : DefaultLifecycleObserver {
    var isInBackground: Boolean = false

    /**
     * Receives isInBackground, so true means the app went to the background. The default listener
     * does nothing.
     */
    var foregroundListener: (Boolean) -> Unit = {}

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        isInBackground = false // 回到前台
        Logger.logDebug("前台")
        foregroundListener.invoke(isInBackground)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        isInBackground = true // 锁屏或切换到后台
        Logger.logDebug("后台")
        foregroundListener.invoke(isInBackground)
    }
}
