package com.lorvato.renviro.module.vocabulary

import android.view.View

/** Passes a click on the selection box to the adapter's [GlobalVocabularyListAdapter.onSelectClick], with the row's current position. */
class ImageTwoClickListener(
    private val holder: GlobalVocabularyListAdapter.ViewHolder,
    private val adapter: GlobalVocabularyListAdapter
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.onSelectClick(holder.bindingAdapterPosition)
    }
}
