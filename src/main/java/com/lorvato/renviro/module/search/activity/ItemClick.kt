/*
 * Handles a tap on one search result. It hides the soft keyboard, then passes the result at the
 * given position to the activity handler that matches its Etymology kind.
 */
package com.lorvato.renviro.module.search.activity

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import etymology.Etymology
import kotlinx.coroutines.CoroutineScope

class ItemClick(private val activity: SearchActivity, private val position: Int) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Hide the soft keyboard before handling the click
        ViewCompat.getWindowInsetsController(
            activity.window.decorView
        )?.hide(WindowInsetsCompat.Type.ime())
        // The position must index searchResults, since an out-of-range value throws.
        val etymology = activity.searchResults[position]
        // Only the Word handler also receives the position.
        when (etymology) {
            is Etymology.Word -> activity.wordItemClick(etymology, position)
            is Etymology.Pie -> activity.pieItemClick(etymology)
            is Etymology.WordRoot -> activity.wordTreeItemClick(etymology)
        }
    }
}
