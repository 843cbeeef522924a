/*
 * Receives a File as an untyped argument and launches a coroutine in the activity's
 * lifecycleScope. That coroutine runs an AddBookTask with the file and the stored book data,
 * position, algorithm, loading dialog and callbacks. Because the coroutine belongs to the
 * lifecycle scope, it is cancelled when the activity is destroyed, which can stop the import
 * partway.
 */
package com.lorvato.renviro.module.book.repo

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.quasalor.db.cmmon.entity.BookAlgorithm
import com.quasalor.http.bean.book.BookListData
import com.lorvato.renviro.utils.LoadingDialog
import java.io.File
import kotlinx.coroutines.launch

/**
 * Callback that receives the downloaded book file and imports it (AddBookTask) with position words a
 * day.
 */
class BookFileUploadCallback(
    private val activity: FragmentActivity,
    private val helper: LoadingDialog,
    private val bookRepo: BookRepo,
    private val bookListData: BookListData,
    private val position: Int,
    private val bookCallback: BookAlgorithm,
    private val startCallback: () -> Unit,
    private val resultCallback: (Any?) -> Unit
): (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The cast throws ClassCastException for any value that is not a File, including null.
        val file = value as File
        activity.lifecycleScope.launch {
            AddBookTask(
                helper,
                bookRepo,
                bookListData,
                file,
                position,
                bookCallback,
                startCallback,
                resultCallback,
            ).run()
        }
    }

}
