/*
 * A one-argument callback whose only action is a cast: to Int when lam is 0, and to MeaningItem
 * otherwise.
 */
package app.book.callback

import minomex.MinoMexItem.MeaningItem

internal class IndexedLambda(private val lam: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (lam) {
            0 -> {
                it as Int
            }
            else -> {
                it as MeaningItem
            }
        }
    }

}
