package com.lorvato.renviro.module.book.dialog

import com.lorvato.renviro.R
import com.lorvato.renviro.utils.LoadingDialog
import app.event.BookEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import toast.ToastUtil

// The coroutines that this package's Java click actions start.

/**
 * Deletes the dialog's book; the flag passed is the inverse of the check box toggle. The sheet
 * stays open and shows no message on a false result.
 */
fun launchDeleteBook(scope: CoroutineScope, dialog: BookDeleteDialog): Job = scope.launch {
    val loadingDialog = LoadingDialog(dialog.activity, "处理中，请勿关闭应用")
    loadingDialog.setCancelable(false)
    loadingDialog.show()
    val result = dialog.repository.delBook(dialog.bookId, !dialog.binding.closeImage.isSelected)
    loadingDialog.dismiss()
    if (result) {
        EventBus.getDefault().post(BookEvent(1, dialog.bookId))
        ToastUtil.show(dialog.activity, R.drawable.ic_warning, "删除成功")
        dialog.onConfirm()
        dialog.dismiss()
    }
}
