/*
 * Casts its argument to a list; null or any other type throws.
 */
package com.quasalor.listening.activity

class SubtitlesCallback : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val s = p1 as List<*>
    }
}
