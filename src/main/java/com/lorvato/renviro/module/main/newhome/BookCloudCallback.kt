/*
 * Receives the cloud data for one book list and passes it, with that list, to the fragment's view
 * model restoreLogic.
 */
package com.lorvato.renviro.module.main.newhome

import com.quasalor.http.bean.book.BookCloudDataBean
import com.quasalor.http.bean.book.BookListData
import com.lorvato.renviro.utils.LoadingDialog

class BookCloudCallback(
    private val bookList: BookListData,
    private val fragment: HomeCardFragment,
    private val dialog: LoadingDialog
) : (BookCloudDataBean) -> Unit {
    override fun invoke(bean: BookCloudDataBean) {
        // The dialog is not dismissed here. The RestoreStatusCallback built with the same list,
        // fragment and dialog dismisses it when it is invoked with a status.
        fragment.bookViewModel.restoreLogic(
            fragment.requireActivity(),
            bookList,
            bean,
            true,
            RestoreStatusCallback(bookList, fragment, dialog)
        )
    }

}
