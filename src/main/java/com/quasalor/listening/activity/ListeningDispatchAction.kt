package com.quasalor.listening.activity

import android.view.View
import com.lorvato.renviro.databinding.BaseWebviewActivityBinding
import com.lorvato.renviro.web.BaseWebActivity
import playback.PlayerStateHolder

/**
 * kind 0: the article's player is ready; the seek bar and progress take its duration. Any other
 * kind: a web page asked to show the top bar again.
 */
class ListeningDispatchAction(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val holder = p1 as PlayerStateHolder
                val a = target as ListeningArticleDetails
                val duration = holder.player?.duration ?: return Unit
                if (duration > 0) {
                    a.binding.seekBar.max = duration.toInt()
                    a.binding.progressIndicator.max = duration.toInt()
                }
            }
            else -> {
                val activity = target as BaseWebActivity
                (activity.binding as BaseWebviewActivityBinding).toolbar.visibility = View.VISIBLE
            }
        }
        return Unit
    }
}
