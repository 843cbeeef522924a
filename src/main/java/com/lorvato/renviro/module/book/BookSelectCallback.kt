/*
 * Runs as a one-argument function whose kind chooses how the target is cast and what the value
 * must be. Kind 0 repeats BookSelectActivity's category rebuild: it refills the categories,
 * recreates the tabs and one BookSelectPrimaryFragment per category, then refreshes the adapter.
 * Kind 1 writes a string into the migration screen's message text. Any other kind passes a
 * ListeningContentBean to a PlayListDialog's item handler and then dismisses the dialog.
 */
package com.lorvato.renviro.module.book

import android.os.Bundle
import com.quasalor.http.bean.book.BookCategoryRequestBean
import com.quasalor.listening.net.bean.ListeningContentBean
import com.quasalor.listening.playlist.PlayListDialog
import com.lorvato.renviro.databinding.ActivityBookSelectBinding
import com.lorvato.renviro.databinding.DatabasesMigrateActivityBinding
import com.lorvato.renviro.module.book.fragment.BookSelectPrimaryFragment
import com.lorvato.renviro.module.fix.DatabasesMigrateActivity
import app.tabs.createTab

internal class BookSelectCallback(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Only the List type is checked at runtime, so a wrong element type fails later,
                // when name or id is read.
                val list = value as List<BookCategoryRequestBean>

                val categories = (target as BookSelectActivity).categories

                categories.clear()

                categories.addAll(list)

                (target.binding as ActivityBookSelectBinding).tabLayout.apply {
                    removeAllTabs()
                    categories.forEach {
                        val tab = createTab()
                        tab.text = it.name
                        // 屏蔽长按与悬停提示
                        tab.view.setOnLongClickListener { true }
                        tab.view.isLongClickable = false
                        tab.view.setOnHoverListener(null)
                        // Unlike the activity's version, this tab view keeps its default enabled
                        // state instead of copying the TabLayout's state.
                        this.addTab(tab)
                    }
                }

                val fragments = target.fragments

                fragments.clear()

                categories.forEachIndexed { index, primaryCategory ->

                    val args = Bundle().apply {
                        putString("primary_id", primaryCategory.id)
                        putInt("primary_index", index)
                    }
                    fragments.add(
                        BookSelectPrimaryFragment().apply {
                            arguments = args
                        }
                    )
                }
                // The adapter holds this same fragments list, so the refresh shows the rebuilt
                // pages; it throws if the lateinit adapter has not been assigned yet.
                target.adapter.notifyDataSetChanged()
            }

            1 -> {
                val s = value as String

                ((target as DatabasesMigrateActivity).binding as DatabasesMigrateActivityBinding)
                    .messageText.setText(s)
            }

            else -> {
                val it = value as ListeningContentBean

                val dialogPlayList = (target as PlayListDialog).onItemClick
                dialogPlayList(it)

                // The dialog is dismissed only after the handler returns, so the handler runs
                // while it is still showing.
                target.dismiss()
            }
        }
    }
}
