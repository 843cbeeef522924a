/*
 * Passes the dialog's book data, repo and algorithm table, plus a daily amount read from wheelEnd,
 * to BookAddRepo.add with success and failure callbacks.
 */
package com.lorvato.renviro.module.book.dialog

import app.ui.handlers.MultiCaseFunction
import com.lorvato.renviro.module.book.repo.BookAddRepo

class AddClickAction(private val dialog: PlanSheetDialog) {
    suspend fun invoke() {
        // Each step of the wheel adds ten, so position 0 gives 10 and position 4 gives 50.
        val wordsPerDay = (dialog.binding.wheelEnd.selectedPosition + 1) * 10
        BookAddRepo.add(
            context = dialog.activity,
            repo = dialog.selectorRepo,
            data = dialog.bookData,
            dailyNum = wordsPerDay,
            algorithmTable = dialog.bookAlgorithmTable(),
            showDialog = true,
            addedDoneCallback = PlanSheetVibratorSupplier(dialog, 0),
            failCallback = MultiCaseFunction(dialog, 2)
        )
    }
}
