package com.lorvato.renviro.module.book.viewmodel

/** How restoring a book's data from the cloud ended. */
enum class EnumRestoreStatus {
    SUCCESS,
    ERROR,
    NOT_EXIST,
}
