/*
 * Stores the picked wordCounts entry as wordsPerDay and scrolls wheelStart to the matching total
 * day count.
 */
package com.lorvato.renviro.module.book.dialog

import kotlin.math.ceil
import kotlin.math.roundToInt

class WheelStartSelectedAction(
    private val dialog: PlanSheetDialog,
    private val position: Int
) {
    suspend fun invoke() {
        val wordsPerDaySel = dialog.wordCounts.toList()[position]
        dialog.wordsPerDay = wordsPerDaySel
        val algorithm = dialog.bookAlgorithmTable()
        // The total is the review days plus the reading days rounded up: 1000 words at 40 a day
        // with 3 review days gives 3 + 25 = 28.
        val computeDays = with(dialog) { algorithm.reviewDays() } + ceil(
            dialog.bookData.wordCount.toDouble() / wordsPerDaySel
        ).roundToInt()
        val position = dialog.dayCounts.indexOf(computeDays)
        dialog.binding.wheelStart.setSelectedPosition(position, 250, false)
    }
}
