/*
 * Saves wordsPerDay, the book data and the algorithm table through selectorRepo.modifyDatabase. On
 * success it calls onPlanAdded, shows a toast with an edit icon and dismisses the dialog;
 * otherwise it shows a plain toast and leaves the dialog open.
 */
package com.lorvato.renviro.module.book.dialog

import com.lorvato.renviro.R
import toast.ToastUtil

class EditClickAction(private val dialog: PlanSheetDialog) {
    suspend fun invoke() {
        val isSuccess = dialog.selectorRepo
            .modifyDatabase(dialog.wordsPerDay, dialog.bookData, dialog.bookAlgorithmTable())
        if (isSuccess) {
            dialog.onPlanAdded(dialog.bookData)
            ToastUtil.show(dialog.activity, R.drawable.ic_edit, "\u4fee\u6539\u6210\u529f")
            dialog.dismiss()
        } else {
            ToastUtil.show("\u4fee\u6539\u5931\u8d25")
        }
    }
}
