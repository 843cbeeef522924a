/*
 * Opens the global vocabulary list for action 0 or 1, passing the action as the type extra, and
 * marks the fragment for a refresh. Any other action does nothing.
 */
package com.lorvato.renviro.module.book.fragment

import android.content.Intent
import com.lorvato.renviro.module.vocabulary.GlobalVocabularyListActivity

class VocabularyOpenLambda(
    val fragment: BookSelectSecondaryFragment
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val action = value as Int
        when (action) {
            0 -> {
                val context = fragment.requireContext()
                val intent = Intent(context, GlobalVocabularyListActivity::class.java)
                intent.putExtra("type", 0)
                context.startActivity(intent)
                // Set only in these two branches, so other actions leave the fragment's
                // pendingRefresh unchanged.
                fragment.pendingRefresh = true
            }
            1 -> {
                val context = fragment.requireContext()
                val intent = Intent(context, GlobalVocabularyListActivity::class.java)
                intent.putExtra("type", 1)
                context.startActivity(intent)
                fragment.pendingRefresh = true
            }
        }
    }
}
