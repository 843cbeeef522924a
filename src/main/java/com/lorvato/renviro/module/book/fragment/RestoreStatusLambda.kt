/*
 * Finishes a book restore once its status is known, and the loading dialog is dismissed for every
 * status. Success announces the book with the same BookEvent posted for added books and confirms
 * with a toast. A book that does not exist leads to the plan sheet, and any other status does
 * nothing more.
 */
package com.lorvato.renviro.module.book.fragment

import com.quasalor.http.bean.book.BookListData
import com.lorvato.renviro.R
import com.lorvato.renviro.module.book.viewmodel.EnumRestoreStatus
import com.lorvato.renviro.utils.LoadingDialog
import app.event.BookEvent
import org.greenrobot.eventbus.EventBus
import toast.ToastUtil

class RestoreStatusLambda(
    val bookData: BookListData,
    val fragment: BookSelectSecondaryFragment,
    val dialog: LoadingDialog
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val status = value as EnumRestoreStatus
        dialog.dismiss()
        when (status) {
            EnumRestoreStatus.SUCCESS -> {
                EventBus.getDefault().post(BookEvent(0, bookData.id))
                ToastUtil.show(fragment.context, R.drawable.toast_shape_error, "新词书已添加")
            }
            EnumRestoreStatus.NOT_EXIST -> {
                BookSelectSecondaryFragment.showPlanSheet(bookData, fragment, dialog)
            }
            else -> {}
        }
    }
}
