/*
 * Applies a one-argument update to a target whose type follows the action code, casting both the
 * argument and the target, so a mismatched pair throws ClassCastException.
 */
package com.quasalor.listening.activity

import com.quasalor.db.cmmon.entity.BookAlgorithm
import android.view.View
import com.lorvato.renviro.backup.sync.BookCloudSyncLifecycle
import app.log2.Logger

class DetailsUpdateHandler(
    val target: Any,
    val action: Int
) : (Any?) -> Unit {
    /**
     * Action 0 seeks the subtitles, 1 reports a sync error, and any other value sets the five
     * review step flags (the plan sheet's review options).
     */
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                val i = p1 as Int
                val a = target as ListeningArticleDetails
                // Clears the recover view and the touch state and re-enables scrolling before
                // seekToIndex runs.
                a.binding.run {
                    subtitleView.apply {
                        recoverView.visibility = View.GONE
                        canScroll = true
                        recyclerView.touching = false
                    }
                }
                a.seekToIndex(i)
            }
            1 -> {
                val msg = p1 as String
                // The message is logged first, then passed to onSyncError.
                Logger.logDebug("同步出错: $msg")
                (target as com.lorvato.renviro.backup.sync.BookCloudSyncLifecycle).onSyncError(msg)
            }
            else -> {
                // Each index sets one flag, e.g. the set {0, 3} turns on the Chinese-choice and
                // spelling steps and turns the other three off; indices outside 0..4 change
                // nothing.
                val selected = p1 as Set<Int>
                (target as BookAlgorithm).apply {
                    isSelectChineseInReview = 0 in selected
                    isSelectWordInReview = 1 in selected
                    isSelectByVoiceInReview = 2 in selected
                    isSpellInReview = 3 in selected
                    isRecollectInReview = 4 in selected
                }
            }
        }
    }
}
