/*
 * Builds the operation sheet for one book from the user's status on it and wires its three
 * actions. Delete opens a confirmation dialog, while clear and keep run ItemUpClickAction and
 * ItemDownClickAction with the same position and book.
 */
package com.lorvato.renviro.module.book.fragment

import com.quasalor.http.bean.book.BookListData
import com.quasalor.http.bean.book.UserBookData
import com.lorvato.renviro.module.book.dialog.BookOperateSheetDialog

class BookOptionsDialogLambda(
    val index: Int,
    val bookData: BookListData,
    val fragment: BookSelectSecondaryFragment
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val data = value as UserBookData
        val dialog = BookOperateSheetDialog(data.status, fragment.requireActivity(), bookData)
        dialog.deleteCallback = ShowBookDialogLambda(index, bookData, fragment)
        dialog.clearCallback = { ItemUpClickAction(index, bookData, fragment).invoke() }
        dialog.keepCallback = { ItemDownClickAction(index, bookData, fragment).invoke() }
        dialog.show()
    }
}
