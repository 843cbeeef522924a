/*
 * Function object for a `BookListData` callback that ignores its argument and does nothing.
 */
package com.lorvato.renviro.module.book.dialog

import com.quasalor.http.bean.book.BookListData

class NoOpBookListCallbackAlt : (BookListData) -> Unit {
    override fun invoke(bookData: BookListData) {
    }
}
