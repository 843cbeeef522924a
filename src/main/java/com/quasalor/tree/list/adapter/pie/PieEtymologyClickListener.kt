package com.quasalor.tree.list.adapter.pie

import android.view.View
import com.quasalor.http.bean.TreeResponseBean

/** The detail button of a PIE root row: hands the root to the adapter's PIE callback. */
class PieEtymologyClickListener(
    val adapter: DetailPIEEtymologyAdapter,
    val pie: TreeResponseBean.Classification2.PIEetymology,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.pieEtymologyClick(pie.key)
    }
}
