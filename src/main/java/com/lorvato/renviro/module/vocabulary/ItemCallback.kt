package com.lorvato.renviro.module.vocabulary

class ItemCallback(private val type: Int) : (Any) -> Unit {

    override fun invoke(p1: Any) {

        // No-op callback; only checks the argument type
        when (type) {
            // Type 0 expects an Int and any other type a Set; a mismatch throws.
            0 -> (p1 as Int)
            else -> (p1 as Set<*>)
        }

    }

}
