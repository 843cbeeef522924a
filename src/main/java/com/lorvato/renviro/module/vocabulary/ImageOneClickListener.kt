package com.lorvato.renviro.module.vocabulary

import android.view.View

/** Passes a click on the collect icon to the adapter's [GlobalVocabularyListAdapter.onCollectClick], with the row's current position. */
class ImageOneClickListener(
    private val holder: GlobalVocabularyListAdapter.ViewHolder,
    private val adapter: GlobalVocabularyListAdapter
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.onCollectClick(holder.bindingAdapterPosition)
    }
}
