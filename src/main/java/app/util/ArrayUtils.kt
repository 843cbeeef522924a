/*
 * Helpers that work on an array slice starting at offset and running for length elements.
 */
package app.util

import kotlin.collections.d_2

internal fun matchesList(array: Array<*>, offset: Int, length: Int, list: List<*>): Boolean {
    if (length != list.size) return false
    for (i in 0 until length) {
        if (array[offset + i] != list[i]) return false
    }
    return true
}

/**
 * Initial capacity is 2 + 3 per element, so length 3 gives 11. An element identical to selfRef
 * prints as "(this Collection)".
 */
internal fun arrayToString(array: Array<*>, offset: Int, length: Int, selfRef: d_2) = buildString(2 + length * 3) {
    append('[')
    for (i in 0 until length) {
        if (i > 0) append(", ")
        val v = array[offset + i]
        if (v === selfRef) append("(this Collection)") else append(v)
    }
    append(']')
}

/**
 * Nulls indexes fromIndex up to but excluding toIndex.
 */
internal fun <E> fillNulls(array: Array<E?>, fromIndex: Int, toIndex: Int) {
    for (i in fromIndex until toIndex) {
        array[i] = null
    }
}
