package com.lorvato.renviro.module.learningnew.activity

/** The practice mode a review session runs in. */
enum class ReviewActivityType {
    DETAIL,
    RECOLLECT,
    SELECT_WORD,
    SELECT_CHINESE,
    SPELL,
    VOICE,
    MP3
}
