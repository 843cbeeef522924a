/*
 * Receives a new summary state, writes it into the adapter item of type 2, then refreshes only
 * that row with a "set_data" payload carrying the state.
 */
package com.lorvato.renviro.module.details

import com.lorvato.renviro.module.learning.adapter.newdetails.NewDetailsRecyclerAdapter
import com.lorvato.renviro.module.learning.adapter.newdetails.viewholder.SummaryMinoMexViewHolder

class DetailsDataUpdateHandler(
    val fragment: FragmentNewDetails
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The cast throws if any other type is sent, and also on null because the target type is
        // non-null.
        val state = value as SummaryMinoMexViewHolder.State2
        val recyclerAdapter = fragment.newDetailsRecyclerAdapter
        val index = recyclerAdapter.findPositionByType(2)
        // Only a non-negative position is used; with no such item the state is dropped.
        if (index > -1) {
            val items = recyclerAdapter.items
            val old = items[index] as NewDetailsRecyclerAdapter.Data
            items[index] = old.copy(data = state)
            recyclerAdapter.notifyItemChanged(index, NewDetailsRecyclerAdapter.PayLoad("set_data", state))
        }
    }
}
