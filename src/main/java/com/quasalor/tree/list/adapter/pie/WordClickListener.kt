package com.quasalor.tree.list.adapter.pie

import android.view.View
import com.quasalor.http.bean.TreeResponseBean

/** A word row of a word's PIE tree was tapped: hands its bean to the adapter's word callback. */
class WordClickListener(
    val adapter: DetailTreeWordAdapter,
    val bean: TreeResponseBean.Classification2.PIEetymology.DerivedWord.WordBean,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.wordClick(bean)
    }
}
