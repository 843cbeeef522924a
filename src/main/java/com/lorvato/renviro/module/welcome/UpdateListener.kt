package com.lorvato.renviro.module.welcome

import com.quasalor.http.bean.UpdateResponse

/**
 * Answer of RequestManager.checkUpdate: the server has a newer version, has none, or the check failed.
 */
interface UpdateListener {
    fun needUpdate(model: UpdateResponse)

    fun noNeedUpdate(model: UpdateResponse)

    fun failed(e: Exception)
}
