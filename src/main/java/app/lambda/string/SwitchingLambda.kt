/*
 * Casts data to MeaningItem when kind is 0, otherwise to Int, then discards it.
 */
package app.lambda.string

import minomex.MinoMexItem

class SwitchingLambda(
    val kind: Int,
) : Function1<Any, Unit> {
    override fun invoke(data: Any) {
        when (kind) {
            0 -> data as MinoMexItem.MeaningItem
            else -> data as Int
        }
    }
}
