/*
 * Handles a tap on a derived-word root row: when the row is expanded or already holds child words
 * it only flips the expanded flag and redraws, otherwise it asks the adapter to fetch that root's
 * first words on the main thread.
 */
package com.quasalor.tree.list.adapter.pie

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.quasalor.http.bean.TreeResponseBean.Classification2.PIEetymology.DerivedWord
import com.quasalor.tree.databinding.DetailsTreeItemDerivedWordRootBinding

class DerivedWordRootClickListener(
    val state: DetailDerivedWordRootAdapter.DerivedWordContent,
    val children: ArrayList<DerivedWord.WordBean>,
    val adapter: DetailDerivedWordRootAdapter,
    val binding: DetailsTreeItemDerivedWordRootBinding,
    val derivedWord: DerivedWord,
    val viewHolder: DetailDerivedWordRootAdapter.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A collapsed row whose child list is empty counts as never loaded, so only that case goes
        // to the network.
        if (state.isExpanded || children.isNotEmpty()) {//已有设置子项,直接扩展收缩
            state.isExpanded = !state.isExpanded
            with(adapter) { binding.updateExpanded(state.isExpanded) }
        }else{//没有子项,初次需要请求数据
            // 派发请求数据
            val bean = DetailDerivedWordRootAdapter.LoadWordParams(adapter.pie, derivedWord.key)
            // The position is read at click time, before the coroutine starts, so the load is tied
            // to the row that was tapped.
            val position = viewHolder.adapterPosition
            CoroutineScope(Dispatchers.Main).launch { adapter.loadFirstData(bean, state, adapter, binding, children, position) }
        }
    }
}
