/*
 * A FrameLayout that inflates a PlayerView, attaches a new ExoPlayer to it and lays a full-size
 * cover image over it. Whenever the player reports READY, onReady runs and the cover is hidden.
 * The player is released on detach from the window or on the owning lifecycle's onDestroy,
 * whichever comes first, and nothing here builds a replacement afterwards. Lifecycle callbacks
 * arrive only once this view is added as an observer to a Lifecycle.
 */
package com.quasalor.player

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.lorvato.renviro.module.fix.ConditionalPlayerTask
import app.log2.Logger

@SuppressLint("UnsafeOptInUsageError")
class SimpleVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), DefaultLifecycleObserver {
    /**
     * This view is added after the inflated layout, so FrameLayout draws it above the video;
     * CENTER_CROP fills the area without distortion.
     */
    private val coverView: ImageView = ImageView(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        scaleType = ImageView.ScaleType.CENTER_CROP
    }
    private val playerView: PlayerView
    var onReady: () -> Unit = ConditionalPlayerTask(1)

    init {
        //视图layout
        LayoutInflater.from(context).inflate(R.layout.view_simple_video_player, this, true)
        playerView = findViewById(R.id.media3_video_player)
        playerView.player = ExoPlayer.Builder(context).build()
        playerView.player?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                when (playbackState) {
                    Player.STATE_IDLE -> Logger.logDebug("STATE_IDLE") //空闲状态
                    Player.STATE_BUFFERING -> Logger.logDebug("STATE_BUFFERING") //缓冲
                    // READY can repeat after buffering, so onReady may run more than once per
                    // video.
                    Player.STATE_READY -> {
                        onReady?.invoke()
                        coverView.visibility = View.GONE
                    }

                    Player.STATE_ENDED -> Logger.logDebug("STATE_ENDED")
                }
            }
        })
        addView(coverView)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Nulling player after release makes the other teardown path's ?. call do nothing, so the
        // player is released only once.
        playerView.player?.release()
        playerView.player = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        playerView.player?.release()
        playerView.player = null
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // PlayerView relies on the host forwarding onResume and onPause to it.
        playerView.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        playerView.onPause()
    }

}
