package com.lorvato.renviro.module.vocabulary

import android.view.View

/** Passes a click on the row to the adapter's [GlobalVocabularyListAdapter.onItemClick], with the row's current position. */
class RootClickListener(
    private val holder: GlobalVocabularyListAdapter.ViewHolder,
    private val adapter: GlobalVocabularyListAdapter
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.onItemClick(holder.bindingAdapterPosition)
    }
}
