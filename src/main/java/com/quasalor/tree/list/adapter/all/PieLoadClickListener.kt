package com.quasalor.tree.list.adapter.all

import android.view.View
import com.quasalor.http.bean.TreeResponseBean

/** kind 0, the detail button of a PIE root row: hands the root to the adapter's PIE callback. */
class PieLoadClickListener(
    val kind: Int,
    val adapter: PIEEtymologyAdapter,
    val pieEtymology: TreeResponseBean.Classification2.PIEetymology,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.pieClick(pieEtymology.key)
    }
}
