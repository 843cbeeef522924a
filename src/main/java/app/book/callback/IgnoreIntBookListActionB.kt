/*
 * A no-op callback over an index and a BookListData.
 */
package app.book.callback

import com.quasalor.http.bean.book.BookListData

class IgnoreIntBookListActionB : (Int, BookListData) -> Unit {
    override fun invoke(index: Int, bean: BookListData) {}
}
