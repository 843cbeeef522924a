/*
 * Stores the chosen value as reviewTimes, then refreshes the description and selector data for
 * wordsPerDay.
 */
package com.lorvato.renviro.module.book.dialog

class WordsOptionSelectedAction(private val dialog: PlanSheetDialog, private val value: Int) {
    suspend fun invoke(){
        dialog.bookAlgorithmTable().reviewTimes = value
        dialog.updateDesc()
        dialog.setSelectorData(dialog.wordsPerDay)
    }
}
