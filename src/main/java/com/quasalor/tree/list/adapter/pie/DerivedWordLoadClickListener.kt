package com.quasalor.tree.list.adapter.pie

import android.view.View
import com.quasalor.http.bean.TreeResponseBean

/** kind 0, the detail button of a derived-root row: hands its PIE root and derived root on. */
class DerivedWordLoadClickListener(
    val adapter: DetailDerivedWordRootAdapter,
    val derivedWord: TreeResponseBean.Classification2.PIEetymology.DerivedWord,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.derivedWordRootClick(adapter.pie, derivedWord.key)
    }
}
