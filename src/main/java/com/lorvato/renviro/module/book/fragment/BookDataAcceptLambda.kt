/*
 * Given a list position and a book, fetches the user's data for that book, then opens the options
 * sheet through BookOptionsDialogLambda with the same position.
 */
package com.lorvato.renviro.module.book.fragment

import com.quasalor.http.bean.book.BookListData

class BookDataAcceptLambda(
    val fragment: BookSelectSecondaryFragment
) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        val index = first as Int
        val data = second as BookListData
        fragment.viewModel.getUserBookData(data.id, BookOptionsDialogLambda(index, data, fragment))
    }
}
