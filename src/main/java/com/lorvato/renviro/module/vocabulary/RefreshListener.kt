package com.lorvato.renviro.module.vocabulary

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * Answers the refresh layout's pull-to-refresh gesture by calling the activity's loadData with
 * false.
 */
class RefreshListener(private val activity: GlobalVocabularyListActivity) : OnRefreshListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.loadData(false)
    }

}
