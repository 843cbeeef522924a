/*
 * Stores the chosen value as intervalBeforeReview1, then refreshes the description and selector
 * data for wordsPerDay.
 */
package com.lorvato.renviro.module.book.dialog

class DaysOptionSelectedAction(private val dialog: PlanSheetDialog, private val value: Int) {
    suspend fun invoke(){
        dialog.bookAlgorithmTable().intervalBeforeReview1 = value
        dialog.updateDesc()
        dialog.setSelectorData(dialog.wordsPerDay)
    }
}
