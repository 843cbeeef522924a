/*
 * A dialog for one book id built on BaseBindingDialog: it inflates its binding, reports 0.48 as
 * its height ratio, and attaches click handlers to its views once the base class has applied the
 * window layout.
 */
package com.lorvato.renviro.module.book.dialog

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.lorvato.renviro.databinding.DialogBookDeleteSheetBinding
import com.lorvato.renviro.module.book.repo.BookRepo
import dialog.BaseBindingDialog

class BookDeleteDialog(
    val activity: FragmentActivity,
    val bookId: String
) : BaseBindingDialog<DialogBookDeleteSheetBinding>(activity) {

    val repository = BookRepo(activity.applicationContext)

    var onConfirm: () -> Unit = {}

    override fun getHeightRatio(): Float = 0.48f

    override fun applyWindowLayout() {
        super.applyWindowLayout()
        with(binding) {
            closeImage.setOnClickListener(SelectToggleClickListener())
            // The title text and the close image share one state: ClickRouter kind 0 flips
            // closeImage's selected flag, so tapping the title acts like a checkbox label.
            titleText.setOnClickListener(ClickRouter(this@BookDeleteDialog, 0))
            cancelButton.setOnClickListener(DeleteBookClickListener(this@BookDeleteDialog))
            confirmButton.setOnClickListener(DismissOrSearchClickListener(this@BookDeleteDialog, 0))
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): DialogBookDeleteSheetBinding =
        DialogBookDeleteSheetBinding.inflate(inflater)
}
