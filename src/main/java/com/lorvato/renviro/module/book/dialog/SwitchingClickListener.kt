/*
 * A click listener that dispatches on action across three screens and casts the target to the
 * right screen in each branch. Action 0 opens the VIP web page and dismisses a BookBuyDialog.
 * Action 1 puts a NewDataFragment's list into the date-selected state. Any other action toggles
 * SearchActivity's linearLayout panel.
 */
package com.lorvato.renviro.module.book.dialog

import android.view.View
import com.lorvato.renviro.module.main.data.DataDialogRecyclerViewAdapter
import com.lorvato.renviro.module.main.data.NewDataFragment
import com.lorvato.renviro.module.search.activity.SearchActivity
import com.lorvato.renviro.module.vip.VipWebActivity

class SwitchingClickListener(
    val target: View.OnCreateContextMenuListener,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val bookBuyDialog = target as BookBuyDialog
                VipWebActivity.Launcher.launch(bookBuyDialog.context)
                bookBuyDialog.dismiss()
            }
            1 -> {
                val newDataFragment = target as NewDataFragment
                newDataFragment.binding2.dateText.isSelected = true
                newDataFragment.binding2.countText.isSelected = false
                // A new adapter is built from the fragment's word list, context and book id on
                // each click, replacing the old one.
                newDataFragment.binding2.recyclerView.adapter =
                    DataDialogRecyclerViewAdapter(newDataFragment.wordList, newDataFragment.context, newDataFragment.bookId)
            }
            else -> {
                val searchActivity = target as SearchActivity
                if (searchActivity.binding.linearLayout.visibility == View.VISIBLE) {
                    searchActivity.hideLinearLayout()
                } else {
                    (searchActivity.binding.linearLayout.parent as View).let {
                        it.setOnClickListener(DismissOrSearchClickListener(searchActivity, 1))
                        it.visibility = View.VISIBLE
                    }
                    // Alpha is zeroed before the panel becomes visible, so it fades in from
                    // transparent over 200 ms instead of first appearing fully opaque.
                    searchActivity.binding.linearLayout.alpha = 0f
                    searchActivity.binding.linearLayout.visibility = View.VISIBLE
                    searchActivity.binding.linearLayout.animate().alpha(1f).setDuration(200L).start()
                }
            }
        }
    }
}
