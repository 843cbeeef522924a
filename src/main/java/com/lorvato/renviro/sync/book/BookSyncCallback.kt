/*
 * Before passing a received BookCloudDataBean on, clears the book's need-sync flag and stores the
 * bean's lastSyncTime for that book.
 */
package com.lorvato.renviro.sync.book

import com.quasalor.http.bean.book.BookCloudDataBean

class BookSyncCallback(
    val bookId: String,
    val callback: (BookCloudDataBean) -> Unit,
): (BookCloudDataBean) -> Unit{
    override fun invoke(bean: BookCloudDataBean) {
        BookSync.setNeedSync(bookId,false)
        BookSync.setLastSyncTime(bean.lastSyncTime,bookId)
        callback(bean)
    }
}
