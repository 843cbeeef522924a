/*
 * A two-level tree of classification entries. Each first-level node holds its second-level
 * children and a mutable open flag. Each child stores its parent as a string, along with its own
 * isLast flag and its parent's.
 */
package com.lorvato.renviro.module.data.adapter

sealed class ClassificationItem {

    data class Classification1(
        var isOpen: Boolean = false,
        val key: String,
        val name: String,
        val isLast: Boolean,
        var children: List<Classification2>,
    ) : ClassificationItem()

    data class Classification2(
        val parent: String,
        val key: String,
        val name: String,
        val isLast: Boolean,
        val parentIsLast: Boolean
    ) : ClassificationItem()
}
