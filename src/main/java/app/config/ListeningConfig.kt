package app.config

import com.tencent.mmkv.MMKV

/** Listening mode configuration */
fun getListeningConfigStore(): MMKV = MMKV.mmkvWithID("listening_config")

/** Speed options */
val SPEED_OPTIONS = listOf(0.5, 0.75, 1.0, 1.25, 1.5, 1.75, 2.0)

/** Font size options */
val FONT_SIZE_OPTIONS = listOf("大" to 18f, "中" to 14f, "小" to 12f)

/** Saved playback speed */
fun getSpeed(): Double {
    // Returns 1.0 (normal speed) when no speed has been saved.
    return getListeningConfigStore().decodeDouble("speed", 1.0)
}
