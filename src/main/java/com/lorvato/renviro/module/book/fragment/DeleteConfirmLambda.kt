package com.lorvato.renviro.module.book.fragment

import app.event.BookEvent

/** After a book was deleted: its row leaves the shelf lists and shows as not added elsewhere. */
class DeleteConfirmLambda(
    val fragment: BookSelectSecondaryFragment,
    val bookId: String,
) : () -> Unit {
    override fun invoke() {
        fragment.event(BookEvent(2, bookId))
    }
}
