package com.quasalor.tree.list.adapter.all

import android.view.View
import com.quasalor.http.bean.TreeResponseBean
import com.quasalor.tree.databinding.TreeItemTypeBinding

/**
 * A group title of the list tree: folds or unfolds it; the first unfold of an empty group loads its
 * first-level entries.
 */
class TypeClickListener(
    val content: ListTypeAdapter.Content,
    val contentList: ArrayList<TreeResponseBean>,
    val adapter: ListTypeAdapter,
    val binding: TreeItemTypeBinding,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!content.isExpanded && contentList.isEmpty()) {
            with(adapter) { binding.loadNextPage(ListTypeAdapter.getMatchType(content), content) }
        } else {
            content.isExpanded = !content.isExpanded
            ListTypeAdapter.updateExpanded(binding, content.isExpanded)
        }
    }
}
