/*
 * Each invoke calls the producer and returns the viewModelStore of the owner it yields.
 */
package com.lorvato.renviro.module.main.newhome

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class StoreProviderB(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
