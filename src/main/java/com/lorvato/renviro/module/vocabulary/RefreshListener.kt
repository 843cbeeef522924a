package com.lorvato.renviro.module.vocabulary

class RefreshListener(private val activity: GlobalVocabularyListActivity) : s3.d_2 {

    override fun b(refreshLayout: q3.d_2) {
        // This passes false, while LoadMoreListener passes true to the same loadData.
        activity.loadData(false)
    }

}
