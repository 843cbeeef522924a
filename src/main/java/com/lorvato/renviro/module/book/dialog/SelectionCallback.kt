/*
 * Kind 0 copies a multi-select result, held as indices 0 to 4, into a BookAlgorithm's five
 * learning-step flags. Any other kind casts its argument and target, reads the text view's layout
 * and changes nothing.
 */
package com.lorvato.renviro.module.book.dialog

import com.quasalor.db.cmmon.entity.BookAlgorithm
import widget.ExpandableTextBuilder

/**
 * Kind 0 expects a Set<Int> and a BookAlgorithm. Any other kind expects a CharSequence and an
 * ExpandableTextBuilder.
 */
class SelectionCallback(
    val target: Any,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val selected = p1 as Set<Int>
                val algorithm = target as BookAlgorithm
                // Every flag is assigned, not only the selected ones, so an index missing from the
                // set clears its step. For example, {1, 3} leaves only isSelectWordInLearn and
                // isSpellInLearn true.
                algorithm.isSelectChineseInLearn = selected.contains(0)
                algorithm.isSelectWordInLearn = selected.contains(1)
                algorithm.isSelectByVoiceInLearn = selected.contains(2)
                algorithm.isSpellInLearn = selected.contains(3)
                algorithm.isRecollectInLearn = selected.contains(4)
                return Unit
            }
            else -> {
                val currentToken = p1 as CharSequence
                val instance = target as ExpandableTextBuilder
                val bubbleLayout = instance.textView.layout
                return Unit
            }
        }
    }
}
