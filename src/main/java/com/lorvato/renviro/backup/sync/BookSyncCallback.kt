/*
 * Dispatches on kind when invoked with one untyped argument. Kind 0 ignores the argument and
 * reports a finished sync to a BookCloudSyncLifecycle target. Any other kind treats the argument
 * as a category list and rebuilds a BookSelectPrimaryFragment's tabs from it. The target and
 * argument must match the kind, or a cast throws.
 */
package com.lorvato.renviro.backup.sync

import app.log2.Logger
import app.tabs.createTab
import com.quasalor.http.bean.book.BookCategoryRequestBean
import com.lorvato.renviro.databinding.FragmentBookSelectPrimaryBinding
import com.lorvato.renviro.module.book.fragment.BookSelectPrimaryFragment
import com.lorvato.renviro.module.book.fragment.LongClickConsumer

class BookSyncCallback(val target:Any,val kind:Int): (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(parameter1: Any?): Unit {
        when(kind){
            0->{
                Logger.logDebug("同步完成")
                (target as BookCloudSyncLifecycle).onSyncDone()
            }
            else->{
                // The cast is unchecked, so a list of another element type fails only when s.name
                // is read.
                val list= parameter1 as List<BookCategoryRequestBean>
                target as BookSelectPrimaryFragment
                target.categories.clear()
                target.categories.addAll(list)
                val layout=(target.binding as FragmentBookSelectPrimaryBinding).tabLayout
                // Clearing first keeps repeated calls from stacking duplicate tabs, so tab index
                // matches category index.
                layout.removeAllTabs()
                for (s in target.categories){
                    val tab=layout.createTab()
                    tab.text=s.name
                    tab.view.setOnLongClickListener(LongClickConsumer())
                    // Must follow setOnLongClickListener, which turns long-clicking back on.
                    tab.view.isLongClickable=false
                    tab.view.setOnHoverListener(null)
                    layout.addTab(tab)
                }
                // Runs after the category list changes so the pager's adapter rebinds to the new
                // categories.
                target.adapter.notifyDataSetChanged()
            }
        }
        return Unit
    }
}
