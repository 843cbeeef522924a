package com.lorvato.renviro.module.learning.helper

/** The stages of a day's task, stored by name (toString) in the book's clean-up record. */
enum class LearningProgressStageType {
    INITIALIZATION,
    EBBINGHAUS_REVIEW,
    STUDY,
    SUMMARY,
    FINISH
}
