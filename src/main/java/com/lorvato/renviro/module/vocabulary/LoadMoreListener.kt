package com.lorvato.renviro.module.vocabulary

class LoadMoreListener(private val activity: GlobalVocabularyListActivity) : s3.e_2 {

    override fun a(refreshLayout: q3.d_2) {
        // This passes true, while RefreshListener passes false to the same loadData.
        activity.loadData(true)
    }

}
