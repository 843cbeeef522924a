/*
 * Handles taps on a PIE etymology row. On the first tap of a collapsed row with nothing loaded, it
 * asks the adapter to load the first page for this etymology's key. Every later tap flips the row
 * between expanded and collapsed through PIEEtymologyAdapter.updateExpanded.
 */
package com.quasalor.tree.list.adapter.all

import android.view.View
import com.quasalor.http.bean.TreeResponseBean
import com.quasalor.tree.databinding.TreeItemPieEtymologyBinding

class PieEtymologyToggleListener(
    val content: PIEEtymologyAdapter.Content,
    val loadedItems: ArrayList<TreeResponseBean.Classification2.PIEetymology.DerivedWord>,
    val adapter: PIEEtymologyAdapter,
    val binding: TreeItemPieEtymologyBinding,
    val pieEtymology: TreeResponseBean.Classification2.PIEetymology,
    val holder: PIEEtymologyAdapter.ViewHolder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!content.isExpanded && loadedItems.size==0) {//首次打开
            val params = PIEEtymologyAdapter.Load(pieEtymology.key)
            // The adapter position is read when the tap happens, not when the listener was made,
            // so rows that moved since binding still load into the right slot.
            val position = holder.adapterPosition
            with(adapter) { binding.loadNextPage(params, content, loadedItems, position) }
        } else {//展开和折叠
            PIEEtymologyAdapter.updateExpanded(content, binding, !content.isExpanded)
        }
    }
}
