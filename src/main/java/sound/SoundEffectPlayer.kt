/*
 * Holds a default-built SoundPool with a stream id and volume, both starting at zero.
 */
package sound

import android.media.SoundPool

// 音效播放器类
class SoundEffectPlayer {
    val soundPool: SoundPool = SoundPool.Builder()
        .build()

    var streamId: Int = 0

    var volume: Float = 0F
}
