/*
 * Move callback that casts both arguments to ViewHolder and returns Unit; any other argument type
 * throws ClassCastException.
 */
package com.lorvato.renviro.module.details

import androidx.recyclerview.widget.RecyclerView

class NoOpViewHolderPairAction : (Any?, Any?) -> Any {

    override fun invoke(v1: Any?, v2: Any?): Any {
        val source = v1 as RecyclerView.ViewHolder
        val target = v2 as RecyclerView.ViewHolder
        return Unit
    }
}
