package playback

import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer

/**
 * One article's player with its disk cache, and the callbacks GFXSPlayerListener forwards to:
 * ready and ended get this holder, the playing-state callback gets isPlaying.
 */
class PlayerStateHolder {
    @JvmField
    var player: ExoPlayer? = null
    var cache: SimpleCache? = null
    var progressListener: (PlayerStateHolder) -> Any? = DefaultProgressListener()
    var endListener: (PlayerStateHolder) -> Any? = DefaultEndListener()
    var stateListener: (Boolean) -> Any? = {}
}
