/*
 * Bottom-sheet dialog for picking the answer option type. When its window is set up it reads the
 * stored type from the "local_storage" MMKV instance and shows the one divider that marks it. It
 * then posts a TextPostTask for the title and subtitle, and gives each of the three option cards
 * its own click listener built from this dialog and 3.
 */
package com.lorvato.renviro.module.learningnew.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quasalor.common.base.dialog.BaseDraggableBottomSheetDialog
import com.tencent.mmkv.MMKV
import com.lorvato.renviro.databinding.DialogOptionsTypeSelectBinding
import com.lorvato.renviro.module.book.dialog.BookSheetAccountClickListener
import com.lorvato.renviro.module.book.dialog.BookSheetNavClickListener
import com.lorvato.renviro.module.data.ClickHandler2
import posttask.TextPostTask

class OptionsTypeDialog(
    context: Context,

) : BaseDraggableBottomSheetDialog<DialogOptionsTypeSelectBinding>(context) {

    /**
     * lateinit: reading it before a caller assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var onOptionsTypeChanged: (Int) -> Unit
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogOptionsTypeSelectBinding {
        return DialogOptionsTypeSelectBinding.inflate(inflater)
    }

    override fun setupWindow() {
        super.setupWindow()
        // The id "local_storage" and key "answer_options_type" must match wherever the type is
        // written, or the marker shows a stale choice.
        val mmkv = MMKV.mmkvWithID("local_storage")
        // Falls back to 1 when nothing is stored, so a first run marks the third divider.
        val selectedId = mmkv.decodeInt("answer_options_type", 1)
        // Show the marker of the currently selected option type
        when (selectedId) {
            // Each branch shows exactly one divider; a stored value outside 0..2 matches none and
            // leaves the dividers as the layout inflated them.
            0 -> {
                (binding as DialogOptionsTypeSelectBinding).secondDivider.visibility = View.VISIBLE
                (binding as DialogOptionsTypeSelectBinding).thirdDivider.visibility = View.GONE
                (binding as DialogOptionsTypeSelectBinding).fourthDivider.visibility = View.GONE
            }

            1 -> {
                (binding as DialogOptionsTypeSelectBinding).secondDivider.visibility = View.GONE
                (binding as DialogOptionsTypeSelectBinding).thirdDivider.visibility = View.VISIBLE
                (binding as DialogOptionsTypeSelectBinding).fourthDivider.visibility = View.GONE
            }

            2 -> {
                (binding as DialogOptionsTypeSelectBinding).secondDivider.visibility = View.GONE
                (binding as DialogOptionsTypeSelectBinding).thirdDivider.visibility = View.GONE
                (binding as DialogOptionsTypeSelectBinding).fourthDivider.visibility = View.VISIBLE
            }
        }

           (binding as DialogOptionsTypeSelectBinding).titleText.let { it.post(TextPostTask(it)) }

           (binding as DialogOptionsTypeSelectBinding).subtitleText.let { it.post(TextPostTask(it)) }

        (binding as DialogOptionsTypeSelectBinding).firstOptionCard.setOnClickListener(BookSheetAccountClickListener(this, 3))
        (binding as DialogOptionsTypeSelectBinding).secondOptionCard.setOnClickListener(BookSheetNavClickListener(this, 3))
        (binding as DialogOptionsTypeSelectBinding).thirdOptionCard.setOnClickListener(ClickHandler2(this, 3))

    }
}
