package com.quasalor.common.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.greenrobot.eventbus.EventBus

/**
 * Registers the lifecycle owner with the default EventBus when it is created
 * and unregisters it when it is destroyed.
 */
class EventLifecycle : DefaultLifecycleObserver {

    /**
     * Registers only when the owner is not registered yet, so a repeated onCreate for the same
     * owner adds no second set of subscriptions.
     */
    override fun onCreate(owner: LifecycleOwner) {
        val bus = EventBus.getDefault()
        if (!bus.isRegistered(owner)) {
            bus.register(owner)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        val bus = EventBus.getDefault()
        if (bus.isRegistered(owner)) {
            bus.unregister(owner)
        }
    }
}
