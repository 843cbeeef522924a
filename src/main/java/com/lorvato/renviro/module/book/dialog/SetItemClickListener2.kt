package com.lorvato.renviro.module.book.dialog

import android.view.View
import app.dialog.NumberSelectDialog

/**
 * Opens a number picker for labelOne's setting, with choices from 1 to 20 days and intervalBeforeReview1
 * preselected.
 */
class SetItemClickListener2(private val dialog: PlanSheetDialog){
    suspend operator fun invoke(view: View) {
        val show = NumberSelectDialog(
            context = dialog.activity,
            title = dialog.binding.labelOne.text,
            unit = "天",
            minValue = 1,
            maxValue = 20,
            step = 0,
            initialValue = dialog.bookAlgorithmTable().intervalBeforeReview1
        )
        show.onValueSelected = PlanItemClick6(dialog)
        show.show()
    }
}
