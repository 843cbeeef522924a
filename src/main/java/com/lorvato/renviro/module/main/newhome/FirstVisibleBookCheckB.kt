/*
 * Checks for a book table first: a null result from queryBookTable shows the download dialog and
 * returns. A present table hands HomeCardFragment.runAction an action that starts
 * LearnDataActivity.
 */
package com.lorvato.renviro.module.main.newhome

import android.content.Intent
import com.lorvato.renviro.module.data.LearnDataActivity

internal object FirstVisibleBookCheckB {

    suspend fun execute(fragment: HomeCardFragment) {
        val bookTable = fragment.queryBookTable()
        if (bookTable == null) {
            fragment.showDownloadDialog()
            return
        }
        HomeCardFragment.runAction(fragment, OpenLearnDataAction(fragment))
    }

    private class OpenLearnDataAction(private val fragment: HomeCardFragment) : () -> Unit {
        override fun invoke() {
            val context = fragment.requireContext()
            val targetClass = LearnDataActivity::class.java
            // bookId is read at invoke time, so the intent carries whatever book the fragment
            // holds when the action runs, not when it was created.
            val bookId = fragment.bookId
            val intent = Intent(context, targetClass)
            intent.putExtra("bookId", bookId)
            context.startActivity(intent)
        }
    }
}
