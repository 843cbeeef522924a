package com.lorvato.renviro.module.book.dialog

import android.view.View
import app.dialog.NumberSelectDialog

/**
 * item点击事件，弹出次数选择框
 */
class PlanItemClickAction(private val dialog: PlanSheetDialog) {
    suspend fun invoke(it: View) {
        // The picker offers 0 to 5, preselected with the algorithm's current reviewTimes. The
        // chosen value goes to PlanItemClick5.
        val numberDialog = NumberSelectDialog(
            context = dialog.activity,
            title = dialog.binding.labelSeven.text,
            unit = "\u6b21",
            minValue = 0,
            maxValue = 5,
            step = 0,
            initialValue = dialog.bookAlgorithmTable().reviewTimes
        )
        numberDialog.onValueSelected = PlanItemClick5(dialog)
        numberDialog.show()
    }
}
