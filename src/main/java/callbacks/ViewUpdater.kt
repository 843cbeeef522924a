/*
 * Pushes a single value into a UI target, choosing by the constructor's mode and casting target
 * and value to match. Mode 0 keeps a SubtitleView's tracking in line with the player's paused
 * state. Mode 1 shows a listening article's load state: an error view with a toast, a loading
 * view, or, on success, subtitles plus a newly built ExoPlayer that streams the audio through a
 * disk cache. Any other mode answers a web page's request by calling its named JavaScript callback
 * with the status bar height in dp.
 */
package callbacks

import android.view.KeyEvent
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import app.config.getSpeed
import app.ui.handlers.MultiCaseFunction
import app.view.showError
import app.view.showLoading
import com.quasalor.listening.activity.DetailsClickHandler
import com.quasalor.listening.activity.ListeningArticleDetails
import com.quasalor.listening.activity.ListeningDispatchAction
import com.quasalor.listening.databinding.ActivityListeningArticleDetailsBinding
import com.quasalor.listening.viewmodel.ListeningViewModel
import com.quasalor.player.GFXSPlayerListener
import com.quasalor.subtitle.view.SubtitleView
import com.lorvato.renviro.databinding.BaseWebviewActivityBinding
import com.lorvato.renviro.module.details.ModuleOrderItemFactory
import com.lorvato.renviro.web.BaseWebActivity
import toast.ToastUtil
import playback.DefaultEndListener
import playback.DefaultProgressListener
import playback.PlayerStateHolder
import java.io.File

class ViewUpdater(
    @JvmField val target: KeyEvent.Callback,
    @JvmField val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val isPaused = value as Boolean
                val sv = target as SubtitleView
                // Tracking is on while playing and off while paused.
                sv.handle = !isPaused
                // When playback resumes with auto-scroll off, it jumps back to the current line
                // and hides the recover button; auto-scroll stays off.
                if (!isPaused && !sv.canScroll) {
                    sv.scrollToCenter(sv.getCurrentPosition())
                    sv.recoverView.visibility = View.GONE
                    sv.handle = true
                    sv.canScroll = false
                }
            }

            1 -> {
                val state = value as ListeningViewModel.LoadState
                val details = target as ListeningArticleDetails
                when (state) {
                    is ListeningViewModel.LoadState.Error -> {
                        (details.binding as ActivityListeningArticleDetailsBinding).loadingState.showError(
                            state.error.message.orEmpty(),
                            null,
                        )
                        ToastUtil.show(state.error.message.orEmpty())
                    }

                    ListeningViewModel.LoadState.Loading -> {
                        (details.binding as ActivityListeningArticleDetailsBinding).loadingState.showLoading()
                    }

                    is ListeningViewModel.LoadState.Success -> {
                        (details.binding as ActivityListeningArticleDetailsBinding).loadingState.root.visibility = View.GONE
                        (details.binding as ActivityListeningArticleDetailsBinding).subtitleView.setSubtitleData(state.srtContent)
                        MultiCaseFunction(details, 1).invoke(false)
                        // The previous article's player and its disk cache go first: one cache
                        // folder takes one SimpleCache at a time.
                        details.releasePlayer()
                        // Player reading through a 100 MB LRU disk cache in front of the HTTP source
                        val holder = PlayerStateHolder()
                        // Placeholder listeners let the holder be used as soon as the player
                        // exists; they are replaced by activity-bound ones further down.
                        holder.endListener = DefaultEndListener()
                        holder.progressListener = DefaultProgressListener()
                        holder.stateListener = ModuleOrderItemFactory(1)
                        val builder = ExoPlayer.Builder(details)
                        // The cache lives in a "media" folder under the app's cache directory; the
                        // evictor limit is 100 × 1024 × 1024 bytes.
                        holder.cache = SimpleCache(
                            File(details.cacheDir, "media"),
                            LeastRecentlyUsedCacheEvictor(104857600L),
                        )
                        // Reads are served from the cache first; misses go to HTTP, which may
                        // follow redirects between http and https.
                        val dataSourceFactory = CacheDataSource.Factory()
                            .setCache(holder.cache!!)
                            .setUpstreamDataSourceFactory(
                                DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true),
                            )
                        builder.setMediaSourceFactory(ProgressiveMediaSource.Factory(dataSourceFactory))
                        val exoPlayer = builder.build()
                        holder.player = exoPlayer
                        exoPlayer.addListener(GFXSPlayerListener(holder))
                        details.playerHolder = holder
                        val url = state.mp3Url
                        holder.player?.let { player ->
                            player.addMediaItem(MediaItem.fromUri(url))
                            // prepare() then buffers the item without starting playback.
                            player.playWhenReady = false
                            player.prepare()
                        }
                        // The saved speed is applied once the player is stored on the activity.
                        details.setPlaybackSpeed(getSpeed())
                        // Read back as nullable, so these assignments are skipped if no holder is
                        // set.
                        val current = details.playerHolder
                        current?.endListener = DetailsClickHandler(details, 0)
                        current?.stateListener = MultiCaseFunction(details, 1)
                        current?.progressListener = ListeningDispatchAction(details, 0)
                    }
                }
            }

            else -> {
                val data = value as Map<String, Any?>?
                val callbackName = data?.get("callbackName") as? String ?: return
                val details = target as BaseWebActivity
                val binding = details.binding as BaseWebviewActivityBinding
                // Status bar height in dp, handed back to the page's callback
                val statusBarHeightDp = run {
                    var result = 0
                    val resources = details.resources
                    try {
                        // An unknown name yields id 0, whose lookup throws; the catch then leaves
                        // the height at 0.
                        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
                        result = resources.getDimensionPixelSize(resourceId)
                    } catch (_: Exception) {
                    }
                    (result / details.resources.displayMetrics.density + 0.5f).toInt()
                }
                // The page's callback receives an object with a single height entry.
                val payload = mapOf("height" to statusBarHeightDp)
                binding.webView.runJavascript(binding.webView.buildCallbackJs(callbackName, payload))
            }
        }
    }
}
