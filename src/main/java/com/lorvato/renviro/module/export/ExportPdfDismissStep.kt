/*
 * Holds a progress dialog and dismisses it when this suspend step is invoked.
 */
package com.lorvato.renviro.module.export

import com.lorvato.renviro.utils.LoadingDialog
import kotlinx.coroutines.CoroutineScope

class ExportPdfDismissStep(
    private val progressDialog: LoadingDialog,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        progressDialog.dismiss()
    }
}
