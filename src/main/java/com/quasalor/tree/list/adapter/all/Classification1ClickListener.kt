/*
 * Handles taps on a first-level classification row. A collapsed row with no children yet starts a
 * page load; otherwise the tap flips the shared expanded state and redraws the row. Once the load
 * fills the children list it shares with the adapter, later taps switch to toggling.
 */
package com.quasalor.tree.list.adapter.all

import android.view.View
import com.quasalor.http.bean.TreeResponseBean
import com.quasalor.tree.databinding.TreeItemClassification1Binding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Classification1ClickListener(
    private val state: Classification1Adapter.Content,
    private val children: ArrayList<TreeResponseBean.Classification2>,
    private val adapter: Classification1Adapter,
    private val binding: TreeItemClassification1Binding,
    private val classification: TreeResponseBean,
    private val holder: Classification1Adapter.ViewHolder
) : View.OnClickListener {
    private var isLoading = false

    override fun onClick(v: View) {
        if (!state.isExpanded && children.isEmpty()) {
            // Taps during a running load are ignored, so one listener has at most one request
            // running at a time.
            if (isLoading) return
            isLoading = true
            val item = Classification1Adapter.Load(classification.key)
            val holderPosition = holder.adapterPosition
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    adapter.loadNextPage(item, state, binding, children)
                } finally {
                    // Cleared in finally, so a failed load still lets the row be tapped again.
                    isLoading = false
                }
            }
        } else {
            state.isExpanded = !state.isExpanded
            Classification1Adapter.setExpanded(binding, state.isExpanded)
        }
    }


}
