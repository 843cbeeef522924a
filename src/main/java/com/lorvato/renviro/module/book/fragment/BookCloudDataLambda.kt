/*
 * Takes the cloud data fetched for one book and passes it to the view model's restore logic. A
 * RestoreStatusLambda sharing the same book, fragment and loading dialog goes with it, so the
 * outcome can close that dialog.
 */
package com.lorvato.renviro.module.book.fragment

import com.quasalor.http.bean.book.BookCloudDataBean
import com.quasalor.http.bean.book.BookListData
import com.lorvato.renviro.utils.LoadingDialog

class BookCloudDataLambda(
    val bookData: BookListData,
    val fragment: BookSelectSecondaryFragment,
    val loadingDialog: LoadingDialog
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val result = value as BookCloudDataBean
        fragment.viewModel.restoreLogic(
            fragment.requireActivity(), bookData, result, true,
            RestoreStatusLambda(bookData, fragment, loadingDialog)
        )
    }
}
