/*
 * Restore-status callback that bridges into a coroutine: SUCCESS resumes the waiting continuation
 * with true, while ERROR or NOT_EXIST passes the book to OpenAppBookInitializer.restoreBook along
 * with the same continuation.
 */
package com.lorvato.renviro.module.main.newhome

import com.quasalor.http.bean.book.BookListData
import com.lorvato.renviro.module.book.viewmodel.EnumRestoreStatus
import kotlinx.coroutines.CancellableContinuation

class RestoreStatusCallback2(
    private val bookData: BookListData,
    private val initializer: OpenAppBookInitializer,
    continuation: CancellableContinuation<Boolean>
) : (EnumRestoreStatus) -> Unit {
    private val mContinuation = continuation

    override fun invoke(status: EnumRestoreStatus) {
        when (status) {
            EnumRestoreStatus.SUCCESS -> mContinuation.resumeWith(Result.success(true))
            EnumRestoreStatus.ERROR, EnumRestoreStatus.NOT_EXIST -> {
                // A continuation may be resumed only once, so this branch does not resume it here.
                OpenAppBookInitializer.restoreBook(bookData,initializer, mContinuation)
            }
        }
    }
}
