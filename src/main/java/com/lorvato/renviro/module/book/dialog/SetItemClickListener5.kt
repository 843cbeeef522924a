/*
 * Shows a day picker whose title is the labelFour text, so its heading matches that row of the
 * sheet; the selection goes to PlanSheetItemClick3, and nothing is stored here.
 */
package com.lorvato.renviro.module.book.dialog

import android.view.View
import app.dialog.NumberSelectDialog

/**
 * Opens a picker for labelFour from 1 to 20 days, preselecting the stored intervalBeforeReview4.
 */
class SetItemClickListener5(private val dialog: PlanSheetDialog) {
    suspend operator fun invoke(view: View){
        val show = NumberSelectDialog(
            context = dialog.activity,
            title = dialog.binding.labelFour.text,
            unit = "天",
            minValue = 1,
            maxValue = 20,
            step = 0,
            initialValue = dialog.bookAlgorithmTable().intervalBeforeReview4
        )
        // The handler is set before show(), so it is in place once the picker appears.
        show.onValueSelected = PlanSheetItemClick3(dialog)//设置监听器。
        show.show()
    }
}
