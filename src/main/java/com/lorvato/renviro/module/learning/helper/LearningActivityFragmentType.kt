package com.lorvato.renviro.module.learning.helper

/** The page a learning step shows (older learning screen). */
enum class LearningActivityFragmentType {
    DETAIL,
    RECOLLECT,
    SELECT_WORD,
    SELECT_CHINESE,
    SPELL,
    VOICE,
    MP3
}
