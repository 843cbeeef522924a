package app.lambda.string

import meaning.MeaningData

class SwitchingLambda(
    val kind: Int,
) : Function1<Any, Unit> {
    /**
     * Kind 0 requires a MeaningItem, any other kind an Int; mismatches throw ClassCastException.
     */
    override fun invoke(data: Any) {
        when (kind) {
            0 -> data as MeaningData.MeaningItem
            else -> data as Int
        }
    }
}
