package com.lorvato.renviro.sync.book

import com.lorvato.renviro.backup.sync.RestoreCompletionHandler
import com.lorvato.renviro.backup.sync.RestoreFileHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookRestoreErrorCallback(
    val manager: BookCloudDataManager,
    val completionHandler: RestoreCompletionHandler,
    val fileHandler: RestoreFileHandler,
): (Exception) -> Unit{
    override fun invoke(e: Exception) {
        // The error is handled on the main thread; if the lifecycle scope is already cancelled,
        // the handler never runs.
        manager.coroutineScope.launch(Dispatchers.Main) {
            manager.handleRestoreError(e,completionHandler,fileHandler)
        }
    }
}
