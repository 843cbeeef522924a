/*
 * Starts selecting a book from the list. A loading dialog is shown first, then the view model's
 * selectBook gets three follow-ups: one for cloud data, one for the selection result and one that
 * toasts an error message.
 */
package com.lorvato.renviro.module.book.fragment

import com.quasalor.http.bean.book.BookListData
import com.lorvato.renviro.utils.LoadingDialog

class BookRestoreLambda(
    val fragment: BookSelectSecondaryFragment
) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        first as Int
        val item = second as BookListData
        val requireContext = fragment.requireContext()
        val dialog = LoadingDialog(requireContext, "")
        dialog.show()
        val activity = fragment.requireActivity()
        fragment.viewModel.selectBook(
            activity, item,
            BookCloudDataLambda(item, fragment, dialog),
            { BookSelectCallback(item, fragment, dialog).invoke() },
            { ClassificationBinderLambda(0).invoke(it) }
        )
    }
}
