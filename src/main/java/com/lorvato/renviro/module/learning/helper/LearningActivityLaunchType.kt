package com.lorvato.renviro.module.learning.helper

/** Where the older learning screen was opened from. */
enum class LearningActivityLaunchType {
    LEARNING,
    REVIEW,
    SEARCH,
    TREEVIEW,
    DATA_WORDLIST
}
