/*
 * Opens the details screen for a clicked word, passing the word, its id and the adapter's current
 * query.
 */
package com.lorvato.renviro.module.main.data

import android.view.View
import com.lorvato.renviro.module.details.DetailsActivity

/**
 * 单词点击事件监听器
 */
class WordClickListener(
    private val adapter: DataDialogRecyclerViewAdapter,
    private val item: WordItem
) : View.OnClickListener {

    override fun onClick(v: View) {
        DetailsActivity.DetailsLauncher.launchWithBook(adapter.context, item.word, item.wordId, adapter.query, null)
    }
}
