/*
 * A callback taking an index and a BookListData that does nothing.
 */
package app.book.callback

import com.quasalor.http.bean.book.BookListData

class IgnoreIntBookListActionA : (Int, BookListData) -> Unit {
    override fun invoke(index: Int, bean: BookListData) {}

}
