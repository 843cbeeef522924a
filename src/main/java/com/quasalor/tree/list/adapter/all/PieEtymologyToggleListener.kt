package com.quasalor.tree.list.adapter.all

import android.view.View
import com.quasalor.http.bean.TreeResponseBean
import com.quasalor.tree.databinding.TreeItemPieEtymologyBinding

class PieEtymologyToggleListener(
    val content: PIEEtymologyAdapter.PieContentItem,
    val loadedItems: ArrayList<Any>,
    val adapter: PIEEtymologyAdapter,
    val binding: TreeItemPieEtymologyBinding,
    val pieEtymology: TreeResponseBean.Classification2.PIEetymology,
    val holder: PIEEtymologyAdapter.ViewHolder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!content.expanded && loadedItems.size==0) {//首次打开
            val key = pieEtymology.key
            val params = PIEEtymologyAdapter.PieLoad().apply {
                this.pieEtymology = key
            }
            val position = holder.adapterPosition
            adapter.loadNextPage(params, content, binding, loadedItems, position)
        } else {//展开和折叠
            content.expanded = !content.expanded
            binding.titleView.isSelected = content.expanded
            binding.etymologyList.visibility = if (content.expanded) View.VISIBLE else View.GONE
        }
    }
}
