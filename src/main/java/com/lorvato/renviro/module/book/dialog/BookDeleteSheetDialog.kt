/*
 * Confirms deletion of one book. Confirm calls the repository with a flag taken from a toggle
 * image and shows a non-cancellable loading dialog meanwhile. On success it posts a BookEvent,
 * shows a toast, calls onConfirm and closes. The work runs in the activity's lifecycleScope, so it
 * is tied to the activity, not this dialog.
 */
package com.lorvato.renviro.module.book.dialog

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import dialog.BaseBindingDialog
import com.lorvato.renviro.R
import com.lorvato.renviro.databinding.DialogBookDeleteSheetBinding
import com.lorvato.renviro.module.book.repo.BookRepo
import com.lorvato.renviro.utils.LoadingDialog
import app.event.BookEvent
import kotlinx.coroutines.launch
import toast.ToastUtil

/**
 * 描述：删除词书确认弹框
 */
class BookDeleteSheetDialog(private val activity: FragmentActivity, private val bookId: String,
                            private val repository: BookRepo,
                            val onConfirm: () -> Unit = {}) :
        BaseBindingDialog<DialogBookDeleteSheetBinding>(activity) {

    override fun initViews() {
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        binding.confirmButton.setOnClickListener {
            deleteBook()
        }
        binding.closeImage.setOnClickListener {
            // This image acts as a checkbox; its state is read only when the delete request is
            // sent.
            binding.closeImage.isSelected = !binding.closeImage.isSelected
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): DialogBookDeleteSheetBinding {
        return DialogBookDeleteSheetBinding.inflate(inflater)
    }

    private fun deleteBook() {
        activity.lifecycleScope.launch {
            val loadingDialog = LoadingDialog(activity, "处理中，请勿关闭应用")
            loadingDialog.setCancelable(false)
            loadingDialog.show()
            // The flag is the inverse of the toggle: selected sends false, unselected sends true.
            val result = repository.delBook(bookId, !binding.closeImage.isSelected)
            loadingDialog.dismiss()
            // On a false result the dialog stays open with no message.
            if (result) {
                org.greenrobot.eventbus.EventBus.getDefault().post(BookEvent(1, bookId))
                ToastUtil.show(activity, R.drawable.ic_warning, "删除成功")
                onConfirm()
                dismiss()
            }
        }
    }

}
