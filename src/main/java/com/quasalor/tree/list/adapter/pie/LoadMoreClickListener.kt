package com.quasalor.tree.list.adapter.pie

import android.view.View

/** "点击加载更多": loads the next page of words in place of the tapped row. */
class LoadMoreClickListener(
    val adapter: DetailTreeWordAdapter,
    val item: DetailTreeWordAdapter.LoadNextItem,
    val holder: DetailTreeWordAdapter.ViewHolder,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The position is read at tap time, since rows above may have changed since binding.
        adapter.loadNextPage(item, holder.bindingAdapterPosition)
    }
}
