/*
 * Announces an added book by posting a BookEvent with code 0 and the book's id on the default
 * EventBus.
 */
package com.lorvato.renviro.module.book.fragment

import com.quasalor.http.bean.book.BookListData
import app.event.BookEvent
import org.greenrobot.eventbus.EventBus

class BookAddedPostLambda(
    val fragment: BookSelectSecondaryFragment
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val data = value as BookListData
        EventBus.getDefault().post(BookEvent(0, data.id))
    }
}
