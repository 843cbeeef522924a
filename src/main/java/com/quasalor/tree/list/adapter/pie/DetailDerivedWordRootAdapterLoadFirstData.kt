/*
 * Loads the first page of words for one derived word root and switches its row to expanded. Once
 * the repository call returns, the row's DerivedWordContent, its loaded word list and its nested
 * RecyclerView are all updated together. The nested list ends in a load-more footer when further
 * pages exist, or in a single no-more item when nothing came back.
 */
package com.quasalor.tree.list.adapter.pie

import androidx.recyclerview.widget.LinearLayoutManager
import com.quasalor.http.bean.TreeResponseBean
import com.quasalor.tree.databinding.DetailsTreeItemDerivedWordRootBinding
import com.quasalor.tree.list.repo.ListModeRepo
import tree.lines.TreeLineUtils

suspend fun DetailDerivedWordRootAdapter.loadFirstData(params: DetailDerivedWordRootAdapter.LoadWordParams, item: DetailDerivedWordRootAdapter.DerivedWordContent, adapter: DetailDerivedWordRootAdapter, binding: DetailsTreeItemDerivedWordRootBinding, contentList: ArrayList<TreeResponseBean.Classification2.PIEetymology.DerivedWord.WordBean>, position: Int) {
    // Asks for page size 2 starting at offset 0, so at most the first two words arrive here.
    val resultData2 = ListModeRepo.treeWordByOffset(params.pieEtymology, params.derivedWordRoot, 2, 0)
    // A null result leaves the row collapsed and its lists unchanged, so the user can tap again.
    if (resultData2 != null) {
        item.isExpanded = true
        adapter.run { binding.updateExpanded(true) }
        // Words are appended to the shared list that onBindViewHolder reads, so a later rebind
        // shows the same words.
        contentList.addAll(resultData2.contentList)
        val derivedWordAdapter = DetailTreeWordAdapter(ArrayList<DetailTreeWordAdapter.ListItem>(resultData2.contentList.map { DetailTreeWordAdapter.ContentItem(it) })
            .apply {
                if (resultData2.hasNext && resultData2.contentList.isNotEmpty()) {
                    this.add(
                        DetailTreeWordAdapter.LoadNextItem(resultData2.contentList.size, pieEtymology = resultData2.contentList.last().PIE_etymology, derivedWordRoot = resultData2.contentList.last().derived_word_root)
                    )
                }

                // An empty result still needs a visible row, so a no-more marker takes the place
                // of an empty list.
                if (isEmpty()) {
                    this.add(DetailTreeWordAdapter.NoMoreItem)//置入一个空
                }
            }, TreeLineUtils.positionOf(position, adapter.items), adapter.wordClick)
        binding.recyclerView.adapter = derivedWordAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
    }
}
