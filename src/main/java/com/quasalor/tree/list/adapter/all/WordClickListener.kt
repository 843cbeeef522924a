package com.quasalor.tree.list.adapter.all

import android.view.View
import com.quasalor.http.bean.TreeResponseBean

/** A word row of the list tree was tapped: hands its bean to the adapter's word callback. */
class WordClickListener(
    val adapter: TreeWordAdapter,
    val bean: TreeResponseBean.Classification2.PIEetymology.DerivedWord.WordBean,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.wordClick(bean)
    }
}
