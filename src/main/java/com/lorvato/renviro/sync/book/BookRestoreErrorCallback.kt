/*
 * Hands a download failure to the manager's handleDownloadError on the main dispatcher, in the
 * manager's coroutineScope, along with both stored handlers.
 */
package com.lorvato.renviro.sync.book

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookRestoreErrorCallback(
    val manager: BookCloudDataManager,
    val completionHandler: () -> Unit,
    val fileHandler: (String) -> Unit,
): (Exception) -> Unit{
    override fun invoke(e: Exception) {
        manager.coroutineScope.launch(Dispatchers.Main) {
            manager.handleDownloadError(e,completionHandler,fileHandler)
        }
    }
}
