/*
 * Forwards media3 player events to lambdas on a PlayerStateHolder. Reaching READY runs
 * progressListener and ENDED runs endListener, while each playing or paused change passes the new
 * flag to stateListener. IDLE and BUFFERING are only logged.
 */
package com.quasalor.player

import androidx.media3.common.Player
import app.log2.Logger
import playback.PlayerStateHolder

class GFXSPlayerListener(private val holder: PlayerStateHolder) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            Player.STATE_IDLE -> Logger.logDebug("STATE_IDLE") //空闲状态
            Player.STATE_BUFFERING -> Logger.logDebug("STATE_BUFFERING") //缓冲
            // READY recurs after every rebuffer, so progressListener can run many times for one
            // item.
            Player.STATE_READY -> holder.progressListener.invoke(holder)
            Player.STATE_ENDED -> {
                holder.endListener.invoke(holder)
                Logger.logDebug("STATE_ENDED")
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        holder.stateListener.invoke(isPlaying)
    }
}
