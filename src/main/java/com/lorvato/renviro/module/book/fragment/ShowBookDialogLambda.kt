/*
 * Asks the user to confirm deleting a book by showing a delete dialog for its id. On confirmation,
 * DeleteConfirmLambda receives the fragment and that id.
 */
package com.lorvato.renviro.module.book.fragment

import com.quasalor.http.bean.book.BookListData
import com.lorvato.renviro.module.book.dialog.BookDeleteDialog

class ShowBookDialogLambda(
    index: Int,
    val bookData: BookListData,
    val fragment: BookSelectSecondaryFragment
) : () -> Unit {

    override fun invoke() {
        val bookId = bookData.id
        val dialog = BookDeleteDialog(fragment.requireActivity(), bookId)
        dialog.onConfirm = DeleteConfirmLambda(fragment, bookId)
        dialog.show()
    }
}
