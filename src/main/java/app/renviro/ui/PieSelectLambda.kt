package app.renviro.ui

import com.lorvato.renviro.module.learning.adapter.newdetails.viewholder.PieTreeViewHolder

class PieSelectLambda(
    val holder: PieTreeViewHolder,
    val word: String,
) : Function1<String, Unit> {
    override fun invoke(pies: String) {
        // treeData is read per call; word is fixed at construction.
        holder.binding.treeView.showTree(holder.treeData, pies, word)
    }
}
