/*
 * Adapts a path callback into a coroutine: each received path is handed to restoreLogicStep on the
 * main dispatcher, along with the activity, source id, loading dialog, result callback, book list
 * and cloud book captured at construction.
 */
package com.lorvato.renviro.module.book.viewmodel

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.quasalor.http.bean.book.BookCloudDataBean
import com.quasalor.http.bean.book.BookListData
import com.lorvato.renviro.utils.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Continues a book restore with the received path on the main dispatcher. */
class RestorePathCallback(
    private val viewModel: BookViewModel,
    private val activity: Activity,
    private val sourceId: Long,
    private val listener: LoadingDialog?,
    private val onResult: (EnumRestoreStatus) -> Unit,
    private val bookList: BookListData,
    private val cloudBook: BookCloudDataBean
) : (String) -> Unit {
    override fun invoke(path: String) {
        // Launching in viewModelScope ties the step to the view model's lifetime, so it is
        // cancelled if the view model is cleared first.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            restoreLogicStep(activity, path, sourceId, listener, onResult, bookList, cloudBook)
        }
    }
}
