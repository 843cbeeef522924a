/*
 * A three-level tree: Etymology holds RootVariant children, and each RootVariant holds Word
 * children. Each level copies its ancestors' isLast flags, so any node can read them without
 * walking up the tree.
 */
package com.lorvato.renviro.module.data.adapter

import com.lorvato.renviro.data.bean.WordData

sealed class RootItem {

    data class Etymology(
        var isOpen: Boolean = false,
        val key: String,
        val name: String,
        val trans: String,
        val isLast: Boolean,
        var children: List<RootVariant>,
    ) : RootItem()

    data class RootVariant(
        val parent: String,
        var isOpen: Boolean = false,
        val key: String,
        val name: String,
        val isLast: Boolean,
        val parentIsLast: Boolean,
        var children: List<Word>,
    ) : RootItem()

    /**
     * Unlike RootVariant, which stores its parent as a string, a Word keeps a reference to the
     * RootVariant object itself.
     */
    data class Word(
        val parent: RootVariant,
        val data: WordData,
        val isLast: Boolean,
        val parentIsLast: Boolean,
        val grandparentIsLast: Boolean,
    ) : RootItem()
}
