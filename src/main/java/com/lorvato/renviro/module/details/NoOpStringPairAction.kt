/*
 * Two-argument callback that casts both arguments to String and does nothing more.
 */
package com.lorvato.renviro.module.details

class NoOpStringPairAction : (Any?, Any?) -> Unit {

    override fun invoke(v1: Any?, v2: Any?) {
        val first = v1 as String
        val second = v2 as String
    }
}
