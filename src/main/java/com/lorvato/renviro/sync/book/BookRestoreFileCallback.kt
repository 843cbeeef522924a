/*
 * Adapts a (String) -> Unit callback so that a downloaded file path goes to the manager's
 * restoreFile on the main dispatcher. It passes the sync time, book id, cloud data and handlers
 * captured when the callback was built.
 */
package com.lorvato.renviro.sync.book

import com.quasalor.http.bean.book.BookCloudDataBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookRestoreFileCallback(
    val manager: BookCloudDataManager,
    val lastSyncTime: Long,
    val fileHandler: (String) -> Unit,
    val bookId: String,
    val cloudData: BookCloudDataBean,
    val errorHandler: () -> Unit,
): (String) -> Unit{
    override fun invoke(filePath: String) {
        manager.coroutineScope.launch(Dispatchers.Main) {
            manager.restoreFile(filePath,lastSyncTime, fileHandler,bookId, cloudData, errorHandler)
        }
    }
}
