/*
 * Fetches one classification's children through ListModeRepo, as a suspend extension on
 * Classification1Adapter. A null result leaves the row unchanged. Otherwise the row is expanded,
 * the new entries are appended to the given list, and a fresh Classification2Adapter is built over
 * the whole list with this adapter's type and listeners.
 */
package com.quasalor.tree.list.adapter.all

import androidx.recyclerview.widget.LinearLayoutManager
import com.quasalor.http.bean.TreeResponseBean
import com.quasalor.tree.databinding.TreeItemClassification1Binding
import com.quasalor.tree.list.repo.ListModeRepo

internal suspend fun Classification1Adapter.loadNextPage(
    loadItem: Classification1Adapter.Load,
    contentItem: Classification1Adapter.Content,
    binding: TreeItemClassification1Binding,
    contentList: ArrayList<TreeResponseBean.Classification2>
) {
    val bean: TreeResponseBean? =
        ListModeRepo.treeClassification2(type, loadItem.classification1)
    if (bean != null) {
        contentItem.isExpanded = true //数据下载下来之后，立即将状态更新为展开
        Classification1Adapter.setExpanded(binding, true);
        // New entries are appended rather than replacing the old ones, so repeated calls
        // accumulate; 5 held entries plus a 4-entry page give a nested list of 9.
        contentList.addAll(bean.contentList)
        // The adapter is rebuilt instead of notified, so every nested row is recreated with its
        // flag set from whether it has entries.
        val adapter = Classification2Adapter(
            type,
            loadItem.classification1,
            ArrayList(contentList.map {
                Classification2Adapter.Content(
                    it.contentList.isNotEmpty(),
                    it
                )
            }),
            wordClick,
            pieClick,
            derivedWordRootClick
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
    }
}
