package srt

/**
 * One subtitle block: the English line, the Chinese line (may be empty) and its time span.
 */
data class SubtitleLine(
    val english: String,
    val chinese: String,
    val start: SubtitleTime,
    val end: SubtitleTime,
)
