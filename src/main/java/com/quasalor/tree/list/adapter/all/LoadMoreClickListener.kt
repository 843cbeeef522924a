package com.quasalor.tree.list.adapter.all

import android.view.View

/** "点击加载更多词汇": loads the next page of words in place of the tapped row. */
class LoadMoreClickListener(
    val adapter: TreeWordAdapter,
    val item: TreeWordAdapter.LoadNext,
    val holder: TreeWordAdapter.ViewHolder,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.loadNextPage(item, holder)
    }
}
