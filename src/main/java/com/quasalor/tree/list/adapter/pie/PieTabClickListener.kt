package com.quasalor.tree.list.adapter.pie

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorvato.renviro.module.learning.adapter.newdetails.viewholder.PieTreeViewHolder

/** Selects the tapped PIE tab of the details pie-tree card and reports its PIE. */
class PieTabClickListener(
    private val adapter: PieTreeViewHolder.TabAdapter,
    private val holder: PieTreeViewHolder.TabAdapter.ViewHolder,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION || position == adapter.selectedPosition) return
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
        adapter.onItemClick.invoke(adapter.pies[position])
    }
}
