/*
 * Resolves a ViewModelStore lazily: each invoke calls the owner producer and returns that owner's
 * store.
 */
package com.lorvato.renviro.module.main.newhome

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class StoreProviderA(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
