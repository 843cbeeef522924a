/*
 * Bottom sheet offering three choices for one book: delete, clear data and keep learning. Each
 * choice is wired to a shared listener class with kind 0, and that listener invokes the matching
 * callback and dismisses the sheet. `mode` decides which of the clear and keep rows is disabled.
 * `bookData.payStatus` picks the delete warning text.
 */
package com.lorvato.renviro.module.book.dialog

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.quasalor.http.bean.book.BookListData
import com.lorvato.renviro.databinding.DialogBookOperateSheetBinding
import dialog.BaseBindingDialog

class BookOperateSheetDialog(
    val mode: Int,
    activity: FragmentActivity,
    val bookData: BookListData,
) : BaseBindingDialog<DialogBookOperateSheetBinding>(activity) {
    /**
     * The three callbacks default to no-ops, so callers must assign them before the user taps a
     * row, or the tap only closes the sheet.
     */
    var deleteCallback: () -> Unit = {}
    var clearCallback: () -> Unit = {}
    var keepCallback: () -> Unit = {}

    /**
     * The base dialog uses this value when it sizes the window.
     */
    override fun getHeightRatio(): Float = 0.55f

    override fun inflateBinding(inflater: LayoutInflater): DialogBookOperateSheetBinding {
        return DialogBookOperateSheetBinding.inflate(inflater)
    }

    override fun initViews() {
        val p = binding
        // A `payStatus` of exactly 2 adds a note to the warning saying purchase records are kept;
        // every other value gets the plain warning.
        val text = if (bookData.payStatus == 2) {
            "从我的词书、主页列表中删除该词书及相关学习数据，删除后学习数据将被清空。(购买记录会被保留，无需再次购买)"
        } else {
            "从我的词书、主页列表中删除该词书及相关学习数据，删除后学习数据将被清空。"
        }
        p.tvDeleteTip.text = text
    }

    override fun applyWindowLayout() {
        super.applyWindowLayout()
        val p = binding

        // Kind 0 on all three listeners selects their operate-sheet branch, which reads the
        // callbacks from this dialog.
        val clickR: View.OnClickListener = BookOperateClickListener(this, 0)
        p.llDelete.setOnClickListener(clickR)

        val clickS: View.OnClickListener = BookSheetAccountClickListener(this, 0)
        p.llClear.setOnClickListener(clickS)

        val clickT: View.OnClickListener = BookSheetNavClickListener(this, 0)
        p.llKeep.setOnClickListener(clickT)

        // The option matching the current mode is disabled and marked as the current choice
        when (mode) {
            // With mode 0, only clear stays tappable, and keep is dimmed to half opacity and
            // labelled as the current choice.
            0 -> {
                p.llClear.isEnabled = true
                p.llKeep.isEnabled = false
                p.llKeep.alpha = 0.5f
                p.tvKeep.append("（当前的选择）")
            }
            1 -> {
                p.llClear.isEnabled = false
                p.llKeep.isEnabled = true
                p.llClear.alpha = 0.5f
                p.tvClear.append("（当前的选择）")
            }
            else -> {
                p.llClear.isEnabled = false
                p.llKeep.isEnabled = false
            }
        }
    }
}
