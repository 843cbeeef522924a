/*
 * Builds a day picker from the state that PlanSheetDialog holds, registers PlanSheetItemClick1 as
 * its selection callback, then shows it; this listener writes nothing back to the algorithm table
 * itself.
 */
package com.lorvato.renviro.module.book.dialog

import android.view.View
import app.dialog.NumberSelectDialog

/**
 * Opens a picker for labelTwo from 1 to 20 days, preselecting the stored intervalBeforeReview2.
 */
class SetItemClickListener3(private val dialog: PlanSheetDialog){
    suspend operator fun invoke(view: View) {
        val show = NumberSelectDialog(
            context = dialog.activity,
            title = dialog.binding.labelTwo.text,
            unit = "天",
            minValue = 1,
            maxValue = 20,
            step = 0,
            initialValue = dialog.bookAlgorithmTable().intervalBeforeReview2
        )
        // The handler is set before show(), so it is in place once the picker appears.
        show.onValueSelected = PlanSheetItemClick1(dialog)//设置监听器。
        show.show()
    }
}
