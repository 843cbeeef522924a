/*
 * Turns the picked dayCounts entry into a daily word amount and scrolls wheelEnd to it.
 */
package com.lorvato.renviro.module.book.dialog

import kotlin.math.ceil
import kotlin.math.roundToInt

class WheelEndSelectedAction(
    private val dialog: PlanSheetDialog,
    private val position: Int
) {
    suspend fun invoke() {
        val algorithm = dialog.bookAlgorithmTable()
        val diff = with(dialog) { algorithm.reviewDays() }
        val selectedDays = dialog.dayCounts.toList()[position]
        // The words are spread over the days left after the review days, then rounded up to a
        // multiple of ten: 1000 words, 30 days and 3 review days give ceil(3.70) * 10 = 40.
        val takeWords =
            ceil(dialog.bookData.wordCount.toDouble() / (selectedDays.toDouble() - diff) / 10)
                .roundToInt() * 10
        val wheel = dialog.binding.wheelEnd
        // indexOf gives -1 when the amount is not among wordCounts.
        val optionIndex: Int = dialog.wordCounts.indexOf(takeWords)
        wheel.setSelectedPosition(optionIndex, 250, false)
    }
}
