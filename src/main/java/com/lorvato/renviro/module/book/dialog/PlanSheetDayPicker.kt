package com.lorvato.renviro.module.book.dialog

import app.dialog.NumberSelectDialog

internal suspend fun PlanSheetDialog.pickDays() {
    val context = activity
    val title = binding.labelFive.text
    // Loaded before the dialog is built so the book's current days before the fifth review can be
    // preselected.
    val algorithm = bookAlgorithmTable()
    NumberSelectDialog(
        context,
        title,
        "天",
        1,
        20,
        0,
        algorithm.intervalBeforeReview5
    ).also { numberDialog ->
        numberDialog.onValueSelected = PlanSheetItemClick4(this@pickDays)
        numberDialog.show()
    }
}
