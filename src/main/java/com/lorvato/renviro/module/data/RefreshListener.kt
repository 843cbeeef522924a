/*
 * Pull to refresh hook for the tree word list that reloads data through the activity on each
 * refresh gesture.
 */
package com.lorvato.renviro.module.data

import com.lorvato.renviro.module.data.TreeWordListActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class RefreshListener(
    val activity: TreeWordListActivity
) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.loadData(false)
    }
}
