/*
 * Comparator that swaps its arguments before compareTo, so larger values come first; reversing it
 * returns AscendingOrder.
 */
package app.sort

import java.util.Comparator

/** Descending natural order comparator */
object DescendingOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any>> = AscendingOrder
}
