package com.lorvato.renviro.module.book.dialog

import android.view.View
import app.dialog.NumberSelectDialog

/**
 * item点击事件，弹出次数选择框
 */
class PlanItemClickAction(private val dialog: PlanSheetDialog) {
    suspend fun invoke(it: View) {
        // The picker offers 0 to 5, preselected with the algorithm's current wordsOption. The
        // chosen value goes to PlanItemSelectedListener.
        val numberDialog = NumberSelectDialog(
            activity = dialog.activity,
            title = dialog.binding.labelSeven.text,
            unit = "\u6b21",
            min = 0,
            max = 5,
            alias = 0,
            selected = dialog.loadBookAlgorithm().wordsOption
        )
        numberDialog.onValueSelected = PlanItemSelectedListener(dialog)
        numberDialog.show()
    }
}
