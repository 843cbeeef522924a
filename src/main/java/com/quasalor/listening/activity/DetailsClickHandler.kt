/*
 * Handles one-argument events for two screens picked by the action code. Action 0 reacts to a
 * player state in ListeningArticleDetails by pausing and, when auto_play_next is on, loading the
 * next article of the current play list. Any other action flips the selection of a word in
 * GlobalVocabularyListActivity.
 */
package com.quasalor.listening.activity

import com.quasalor.common.base.VBBaseActivity
import com.lorvato.renviro.module.vocabulary.GlobalVocabularyListActivity
import app.config.getListeningConfigStore
import playback.PlayerStateHolder
import playlist.PlayListStore

class DetailsClickHandler(
    val activity: VBBaseActivity<*>,
    val action: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                val holder = p1 as PlayerStateHolder
                val a = activity as ListeningArticleDetails
                a.resumed = true
                a.pausePlayback()
                // Move on to the next article of the play list when auto play is on
                if (getListeningConfigStore().decodeBool("auto_play_next", false) == true) {
                    // n is null when no list is stored under lazyValue's key, when the article is
                    // not found, or when it is the last entry, e.g. index 4 of five items gives
                    // getOrNull(5), which is null.
                    val n = PlayListStore.playLists[a.lazyValue.value as String]
                        ?.run {
                            val i = indexOfFirst { it.id == a.articleId }
                            if (i != -1) getOrNull(i + 1) else null
                        }
                    if (n != null) {
                        a.articleId = n.id
                        a.articleTitle = n.headingCn
                        a.pausePlayback()
                        a.binding.topBar.setTitle(a.articleTitle)
                        a.viewModel.requestListeningStatus(a.articleId)
                    }
                }
            }
            else -> {
                val i = p1 as Int
                val a = activity as GlobalVocabularyListActivity
                a.words.getOrNull(i)?.also {
                    a.setItemSelected(i, !it.selected)
                }
            }
        }
    }
}
