package srt

/**
 * One SRT time stamp, "hh:mm:ss,mmm" (a '.' before the milliseconds is taken too).
 */
class SubtitleTime(val text: String) {
    val millis: Int = text.trim().split(':', ',', '.').map { it.trim().toInt() }.let { (h, m, s, ms) ->
        ((h * 60 + m) * 60 + s) * 1000 + ms
    }

    override fun toString(): String = text
}
