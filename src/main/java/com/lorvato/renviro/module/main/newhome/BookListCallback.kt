/*
 * Starts the home card book flow. A null list only closes the loading dialog; otherwise selectBook
 * gets three callbacks that share the same fragment and dialog.
 */
package com.lorvato.renviro.module.main.newhome

import com.quasalor.http.bean.book.BookListData
import com.lorvato.renviro.utils.LoadingDialog

class BookListCallback(
    private val fragment: HomeCardFragment,
    private val dialog: LoadingDialog
) : (BookListData?) -> Unit {

    override fun invoke(data: BookListData?) {
        // A null list has no later callback to close the dialog, so it must be dismissed here.
        if (data == null) {
            dialog.dismiss()
            return
        }
        // 存在，后续去获取云端备份并下载
        fragment.bookViewModel.selectBook(
            fragment.requireActivity(),
            data,
            BookCloudCallback(data, fragment, dialog),
            StartNewAddAction(data, fragment, dialog),
            ErrorCallback(fragment, dialog)
        )
    }

}
