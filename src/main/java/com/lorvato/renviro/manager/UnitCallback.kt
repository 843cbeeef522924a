package com.lorvato.renviro.manager

/**
 * Callback that only checks the type of its argument and does nothing else.
 */
class UnitCallback(private val itemType: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // Type 0 needs a String and other types an Int; a mismatch throws ClassCastException.
        when (itemType) {
            0 -> {
                val newWeekPlan = value as String
            }

            else -> {
                val id = value as Int
            }
        }
        return Unit
    }
}
