/*
 * Fetches one book's cloud data and turns the response into a SyncResult: Error for a failed
 * request or an unknown status, otherwise HasCloudData or NewAdded.
 */
package com.lorvato.renviro.module.book.repo

import com.quasalor.http.bean.book.BookCloudDataBean
import com.quasalor.http.ktx.requestNetDataResult
import com.lorvato.renviro.sync.book.SyncResult

class BookCloudRepo {

    suspend fun getCloudData(bookId: String, neededVersionCompare: Boolean): SyncResult {
        val netRequest = requestNetDataResult { bookCloudDataRequest(bookId) }
            .getOrNull() ?: return SyncResult.Error("网络连接出现异常")
        return when (netRequest.status) {
            200 -> {
                val cloudBean: BookCloudDataBean = netRequest.data
                if (neededVersionCompare) {
                    // The version check runs only when neededVersionCompare is true, so a cloud
                    // version of 2 is refused only then.
                    if (cloudBean.version > 1) {
                        return SyncResult.Error("当前APP版本与云端数据不兼容，请更新APP版本后进行该操作")
                    }
                }
                SyncResult.HasCloudData(cloudBean)
            }
            // Status 2001 is not an error; it maps to NewAdded.
            2001 -> SyncResult.NewAdded
            else -> SyncResult.Error(netRequest.msg)
        }
    }

}
