/*
 * Abstract source reporting nullable login, sync, refresh and saving flags, with suspend hooks for
 * preparing, finishing, syncing and clearing data.
 */
package com.lorvato.renviro.module.details

abstract class DetailsDataSource {
    var callback: (String, String) -> Unit = { _: String, _: String -> }

    abstract fun isLoggedIn(): Boolean?

    abstract fun isSynced(): Boolean?

    open fun isRefreshing(): Boolean? = false

    open suspend fun onPrepare() {

    }

    open fun isSaving(): Boolean? = false

    open suspend fun onFinish() {

    }

    abstract suspend fun syncData()

    abstract suspend fun clearData()
}
