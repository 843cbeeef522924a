/*
 * Reacts to the restore result for one book list by dismissing the loading dialog first. SUCCESS
 * shows a success toast and then calls refreshData and updateButtonAndLoadRVData. NOT_EXIST
 * launches startNewAdd in the fragment's lifecycleScope, and any other status does nothing more.
 */
package com.lorvato.renviro.module.main.newhome

import androidx.lifecycle.lifecycleScope
import com.quasalor.http.bean.book.BookListData
import com.lorvato.renviro.R
import com.lorvato.renviro.module.book.viewmodel.EnumRestoreStatus
import com.lorvato.renviro.utils.LoadingDialog
import kotlinx.coroutines.launch
import toast.ToastUtil

class RestoreStatusCallback(
    private val bookList: BookListData,
    private val fragment: HomeCardFragment,
    private val dialog: LoadingDialog
) : (EnumRestoreStatus) -> Unit {
    override fun invoke(status: EnumRestoreStatus) {
        dialog.dismiss()
        if (status == EnumRestoreStatus.SUCCESS) {
            // 恢复已存在备份数据成功
            ToastUtil.show(fragment.context, R.drawable.icon_toast_success, "")
            fragment.refreshData()
            fragment.updateButtonAndLoadRVData()
        } else if (status == EnumRestoreStatus.NOT_EXIST) {
            // 对应恢复仓库不存在，直接开启新建流程
            fragment.lifecycleScope.launch {
                // startNewAdd gets the same list and the dialog that was just dismissed.
                fragment.startNewAdd(bookList, dialog)
            }
        }
    }
}
