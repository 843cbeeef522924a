/*
 * Comparator that orders values by their own compareTo; reversing it returns DescendingOrder
 * rather than a wrapper.
 */
package app.sort

import java.util.Comparator

/** Ascending natural order comparator */
object AscendingOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any>> = DescendingOrder
}
