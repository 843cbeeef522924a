package com.lorvato.renviro.module.data

import com.lorvato.renviro.module.data.TreeWordListActivity

class RefreshListener(
    val activity: TreeWordListActivity
) : s3.d_2 {
    /**
     * Every refresh reloads data, always passing false.
     */
    override fun b(refreshLayout: q3.d_2) {
        activity.loadData(false)
    }
}
