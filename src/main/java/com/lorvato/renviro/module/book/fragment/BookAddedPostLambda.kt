package com.lorvato.renviro.module.book.fragment

import com.quasalor.http.bean.book.BookListData
import event.BookAddedEvent
import t6.c_2

class BookAddedPostLambda(
    val fragment: BookSelectSecondaryFragment
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val data = value as BookListData
        // Only the book id goes into the event, with 0 as its first argument.
        c_2.b().e(BookAddedEvent(0, data.id))
    }
}
