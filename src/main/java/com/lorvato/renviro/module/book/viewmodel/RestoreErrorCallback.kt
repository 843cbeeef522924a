/*
 * Adapts an exception callback into a coroutine: each failure is handed, with the loading dialog
 * and the status callback, to restoreErrorStep on the main dispatcher within the view model's
 * scope.
 */
package com.lorvato.renviro.module.book.viewmodel

import androidx.lifecycle.viewModelScope
import com.lorvato.renviro.utils.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Handles a failed book restore on the main dispatcher. */
class RestoreErrorCallback(
    private val viewModel: BookViewModel,
    private val listener: LoadingDialog?,
    private val onError: (EnumRestoreStatus) -> Unit
) : (Exception) -> Unit {
    override fun invoke(err: Exception) {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            restoreErrorStep(listener, err, onError)
        }
    }
}
