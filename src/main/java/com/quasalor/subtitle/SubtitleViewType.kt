package com.quasalor.subtitle

/**
 * Which text of each subtitle line the list shows.
 */
enum class SubtitleViewType {
    ENGLISH_CHINESE,
    ENGLISH,
    CHINESE,
}
