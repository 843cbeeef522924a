/*
 * Outcomes of a book sync: existing cloud data with its bean, a newly added book, or an error
 * message.
 */
package com.lorvato.renviro.sync.book

import com.quasalor.http.bean.book.BookCloudDataBean

sealed class SyncResult {
    /**云端已存在数据**/
    data class HasCloudData(val bean: BookCloudDataBean) : SyncResult()

    /**刚添加到服务器**/
    data object NewAdded : SyncResult()

    data class Error(val msg: String) : SyncResult()
}
