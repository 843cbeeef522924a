package com.lorvato.renviro.module.learning.types

/**
 * The page of one learning step. The batch table stores the question types by name (toString),
 * and the learning screen reads them back the same way.
 */
enum class FragmentType {
    DETAIL,
    RECOLLECT,
    SELECT_WORD,
    SELECT_CHINESE,
    SPELL,
    VOICE
}
