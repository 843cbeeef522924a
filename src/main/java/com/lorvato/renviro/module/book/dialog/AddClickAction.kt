package com.lorvato.renviro.module.book.dialog

import app.ui.handlers.MultiCaseFunction

class AddClickAction(private val dialog: PlanSheetDialog) {
    suspend fun invoke() {
        // Wheel index i maps to 10*(i+1) words per day, so index 0 gives 10 and index 4 gives 50.
        val wordsPerDay = (dialog.binding.wheelEnd.selectedPosition + 1) * 10
        dialog.bookAddRepo.add(
            activity = dialog.activity,
            selectorRepo = dialog.selectorRepo,
            bookData = dialog.bookData,
            wordsPerDay = wordsPerDay,
            algorithm = dialog.loadBookAlgorithm(),
            withToast = true,
            onChange = PlanSheetVibratorSupplier(dialog, 0),
            onPlanAdded = MultiCaseFunction(dialog, 2)
        )
    }
}
