/*
 * Pull-to-refresh callback that makes the word-list activity reload from its first page, replacing
 * the current items.
 */
package com.lorvato.renviro.module.data

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class WordListRefreshListener(private val activity: WordListActivity) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.loadData(true)
    }
}
