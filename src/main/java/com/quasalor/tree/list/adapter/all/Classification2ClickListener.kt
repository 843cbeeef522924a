/*
 * Handles taps on a second-level classification row, keyed under its parent first-level
 * classification. A collapsed row with no PIE etymologies loaded yet launches a load for that pair
 * of keys; otherwise the tap toggles the shared expanded state.
 */
package com.quasalor.tree.list.adapter.all

import android.view.View
import com.quasalor.http.bean.TreeResponseBean
import com.quasalor.tree.databinding.TreeItemClassification2Binding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Classification2ClickListener(
    private val state: Classification2Adapter.Content,
    private val children: ArrayList<TreeResponseBean.Classification2.PIEetymology>,
    private val adapter: Classification2Adapter,
    private val binding: TreeItemClassification2Binding,
    private val classification: TreeResponseBean.Classification2,
    private val holder: Classification2Adapter.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!state.isExpanded && children.isEmpty()) {
            val classification1 = adapter.classification1
            val item = Classification2Adapter.LoadPie(classification1, classification.key)
            // The adapter position is read at tap time, before the coroutine starts, and handed to
            // the load.
            val holderPosition = holder.adapterPosition
            CoroutineScope(Dispatchers.Main).launch {
                adapter.loadNextPage(item, state, binding, children, holderPosition)
            }
        } else {
            state.isExpanded = !state.isExpanded
            // with brings the companion object into scope so its setExpanded extension can be
            // called on the binding.
            with(Classification2Adapter) { binding.setExpanded(state.isExpanded) }
        }
    }


}
