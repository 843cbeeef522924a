package com.lorvato.renviro.module.vocabulary

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

/**
 * Answers the refresh layout's load-more gesture by calling the activity's loadData with true.
 */
class LoadMoreListener(private val activity: GlobalVocabularyListActivity) : OnLoadMoreListener {

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        activity.loadData(true)
    }

}
