/*
 * Supplies today's date, either the plain calendar date or, when isMidnightBoundaryEnabled is
 * false, a date that rolls over at 04:00 local time.
 */
package app.log2

import app.config.isMidnightBoundaryEnabled
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

object TodayDate {

    fun today(): LocalDate {
        return if (isMidnightBoundaryEnabled()) {
            LocalDate.now()
        } else {
            // The day only rolls over at 04:00
            val now = LocalDateTime.now()
            val date = now.toLocalDate()
            // At 03:59 on the 10th this returns the 9th; from 04:00 onward it returns the 10th.
            if (now.toLocalTime() < LocalTime.of(4, 0)) {
                date.minusDays(1)
            } else {
                date
            }
        }
    }
}
