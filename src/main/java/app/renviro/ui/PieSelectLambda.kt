package app.renviro.ui

import com.lorvato.renviro.module.learning.adapter.newdetails.viewholder.PieTreeViewHolder

class PieSelectLambda(
    val holder: PieTreeViewHolder,
    val word: String,
) : Function1<String, Unit> {
    override fun invoke(pies: String) {
        // The selected PIE's tree is loaded for the word fixed at construction.
        holder.binding.treeView.initData(holder.coroutineScope, pies, word)
    }
}
