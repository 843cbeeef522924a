/*
 * An index and BookListData callback whose body is empty.
 */
package app.book.callback

import com.quasalor.http.bean.book.BookListData

class IgnoreIntBookListActionC : (Int, BookListData) -> Unit {
    override fun invoke(index: Int, bean: BookListData) {}
}
