/*
 * Opens the details screen for a word tapped in the practice dialog's list, within the dialog's
 * book.
 */
package com.lorvato.renviro.module.main.review

import android.view.View
import com.lorvato.renviro.module.details.DetailsActivity

class PracticeItemClickListener(
        private val adapter: PracticeDialog.PracticeDialogRecyclerViewAdapter,
        private val dialog: PracticeDialog
    ) : View.OnClickListener{
    override fun onClick(v: View) {
        // The view's tag must be an Int index into wordInfoListWithTags, and a missing tag or an
        // out-of-range index throws.
        val wordId = adapter.wordInfoListWithTags[v.tag as Int].word_id
        DetailsActivity.DetailsLauncher.launchWithBook(
            adapter.context,
            adapter.wordInfoListWithTags[v.tag as Int].word, wordId, dialog.bookId, null
        )
    }
}
