/*
 * Applies a new etymology state to the details list and keeps the derived tree item in step with
 * it. Data with entries updates the analysis and rewrites the type 3 item as a pair of the main
 * word and each entry's pieEtymology. Data with no entries, or any non-Data state, removes the
 * type 3 item. Idle also removes the type 1 item, while other non-Data states are passed to
 * updateEtymologicalAnalysis.
 */
package com.lorvato.renviro.module.details

import com.lorvato.renviro.module.learning.adapter.newdetails.NewDetailsRecyclerAdapter
import com.lorvato.renviro.module.learning.adapter.newdetails.viewholder.EtymologicalAnalysisViewHolder
import app.log2.Logger

class EtymologyUpdateHandler(
    val fragment: FragmentNewDetails
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val state = value as EtymologicalAnalysisViewHolder.State2
        if (state is EtymologicalAnalysisViewHolder.State2.Data) {
            val recyclerAdapter = fragment.newDetailsRecyclerAdapter
            recyclerAdapter.updateEtymologicalAnalysis(state)
            val etymologies = state.data.list
            if (etymologies.isNotEmpty()) {
                val adapter = fragment.newDetailsRecyclerAdapter
                // Yields one element per entry in list order, so three entries give a
                // three-element list even when values repeat.
                val pieEtymology = etymologies.map {
                    it.pieEtymology
                }
                val mainWord = fragment.itemData.word
                Logger.logDebug("updatePieTree: " +pieEtymology+ ", " +mainWord)
                val pieTree = Pair(mainWord, pieEtymology)
                val position = adapter.findPositionByType(3)
                if (position > -1) {
                    val items = adapter.items
                    val item = items[position] as NewDetailsRecyclerAdapter.Data
                    items[position] = item.copy(data = pieTree)
                    // items is rewritten before the notify call, so the adapter's stored data
                    // matches the "request_data" payload.
                    adapter.notifyItemChanged(position, NewDetailsRecyclerAdapter.PayLoad("request_data", pieTree))
                }
            } else {
                val adapter = fragment.newDetailsRecyclerAdapter
                val pieTreePosition = adapter.findPositionByType(3)
                if (pieTreePosition > -1) {
                    adapter.items.removeAt(pieTreePosition)
                    adapter.notifyItemRemoved(pieTreePosition)
                }
            }
        } else {
            // Each removal is found through a fresh lookup. After the type 3 item is removed, the
            // position of the type 1 item is looked up again, so its shifted index is used.
            val recyclerAdapter = fragment.newDetailsRecyclerAdapter
            val pieTreePosition = recyclerAdapter.findPositionByType(3)
            if (pieTreePosition > -1) {
                recyclerAdapter.items.removeAt(pieTreePosition)
                recyclerAdapter.notifyItemRemoved(pieTreePosition)
            }
            if (state is EtymologicalAnalysisViewHolder.State2.Idle) {
                val adapter = fragment.newDetailsRecyclerAdapter
                val position = adapter.findPositionByType(1)
                if (position > -1) {
                    adapter.items.removeAt(position)
                    adapter.notifyItemRemoved(position)
                }
            } else {
                val adapter = fragment.newDetailsRecyclerAdapter
                adapter.updateEtymologicalAnalysis(state)
            }
        }
    }
}
