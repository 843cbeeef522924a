/*
 * Opens a day picker built from PlanSheetDialog's activity, label text and algorithm table, hands
 * any selection to PlanSheetItemClick2, and leaves saving the chosen value to that callback.
 */
package com.lorvato.renviro.module.book.dialog

import android.view.View
import app.dialog.NumberSelectDialog

/**
 * Opens a picker for labelThree from 1 to 20 days, preselecting the stored intervalBeforeReview3.
 */
class SetItemClickListener4(private val dialog: PlanSheetDialog){
    suspend operator fun invoke(view: View) {
        // The stored interval is read on each invocation, so the picker opens on the current value
        // rather than one captured when the listener was created.
        val show = NumberSelectDialog(
            context = dialog.activity,
            title = dialog.binding.labelThree.text,
            unit = "天",
            minValue = 1,
            maxValue = 20,
            step = 0,
            initialValue = dialog.bookAlgorithmTable().intervalBeforeReview3
        )
        show.onValueSelected = PlanSheetItemClick2(dialog)
        show.show()
    }
}
