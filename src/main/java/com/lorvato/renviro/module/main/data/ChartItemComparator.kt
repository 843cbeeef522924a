/*
 * Sorts word items by totalCount in descending order, so 9 comes before 3, and equal counts
 * compare equal.
 */
package com.lorvato.renviro.module.main.data

class ChartItemComparator : Comparator<WordItem> {
    override fun compare(o1: WordItem, o2: WordItem): Int {
        return when {
            o1.totalCount > o2.totalCount -> -1
            o1.totalCount < o2.totalCount -> 1
            else -> 0
        }
    }
}
