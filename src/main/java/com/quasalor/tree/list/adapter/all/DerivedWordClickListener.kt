/*
 * Handles taps on a derived-word-root row. If the row is collapsed and its word list is still
 * empty, a load keyed by the adapter's pie and this derived word's key starts on the main thread;
 * otherwise the tap flips the shared expanded state and asks the adapter to redraw the row.
 */
package com.quasalor.tree.list.adapter.all

import android.view.View
import com.quasalor.http.bean.TreeResponseBean
import com.quasalor.tree.databinding.TreeItemDerivedWordRootBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DerivedWordClickListener(
    private val state: DerivedWordRootAdapter.Content,
    private val children: ArrayList<TreeResponseBean.Classification2.PIEetymology.DerivedWord.WordBean>,
    private val adapter: DerivedWordRootAdapter,
    private val binding: TreeItemDerivedWordRootBinding,
    private val derivedWord: TreeResponseBean.Classification2.PIEetymology.DerivedWord,
    private val holder: DerivedWordRootAdapter.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!state.isExpanded && children.isEmpty()) {
            val pieEtymology = adapter.pie
            val item = DerivedWordRootAdapter.LoadWord(pieEtymology, derivedWord.key)
            val holderPosition = holder.adapterPosition
            CoroutineScope(Dispatchers.Main).launch {
                // apply puts the adapter in scope so its member extension loadFirstData can be
                // called on the binding.
                adapter.apply {
                    binding.loadFirstData(item, state, children, holderPosition)
                }
            }
        } else {
            state.isExpanded = !state.isExpanded
            adapter.updateExpanded(binding, state.isExpanded)
        }
    }


}
