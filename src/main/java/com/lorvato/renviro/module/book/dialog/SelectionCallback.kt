package com.lorvato.renviro.module.book.dialog

import callback.ActionCallback
import plan.BookAlgorithm

/**
 * Kind 0 expects a Set<Int> and a BookAlgorithm. Any other kind expects a CharSequence and an
 * ActionCallback.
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
                // Every flag is overwritten, so an empty set turns all five word modes off.
                algorithm.wordModeFirst = selected.contains(0)
                algorithm.wordModeSecond = selected.contains(1)
                algorithm.wordModeThird = selected.contains(2)
                algorithm.wordModeFourth = selected.contains(3)
                algorithm.wordModeFifth = selected.contains(4)
                return Unit
            }
            else -> {
                val currentToken = p1 as CharSequence
                val instance = target as ActionCallback
                val bubbleLayout = instance.textView.layout
                return Unit
            }
        }
    }
}
