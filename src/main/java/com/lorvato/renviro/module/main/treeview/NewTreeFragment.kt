/*
 * Shows a tree view page in one of two layouts, chosen by a view type cached from TreeViewConfig.
 * Type 0 shows a list, and type 1 shows a horizontal or vertical tree depending on the stored
 * vertical_tree flag. On first visibility the fragment sets the layout, attaches a click handler
 * object to each view and fills the list. onResume compares the cached settings with the live
 * config and redoes the layout or the list only when one of them changed.
 */
package com.lorvato.renviro.module.main.treeview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import app.ui.handlers.ClickActionListener
import app.ui.handlers.MultiCaseFunction
import app.ui.handlers.PieDerivedRootHandler
import app.ui.handlers.PieWordRootsListHandler
import app.ui.handlers.PieWordRootsOpener
import app.ui.handlers.ViewActionFunction

import com.quasalor.common.base.BaseLazyFragment
import com.quasalor.tree.list.adapter.all.ListTypeAdapter
import com.lorvato.renviro.databinding.FragmentNewTreeBinding

import config.treeview.TreeViewConfig

/**
 * 树状图碎片
 */

class NewTreeFragment : BaseLazyFragment<ViewBinding>() {

    /**
     * These snapshots are taken when the fragment object is built, and onResume compares them with
     * the live config to decide whether to redraw.
     */
    var cachedShowFlag = TreeViewConfig.isOnlyTargetWords()
    var cachedShowOther = TreeViewConfig.isShowPieMeaning()
    var cachedTreeMode = TreeViewConfig.getViewType()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentNewTreeBinding.inflate(inflater, container, false)
    }

    override fun onFirstVisible() {
        updateTreeVisibility()
        // 树图视图
        (binding as FragmentNewTreeBinding).treeListView.apply {
            pieClick = ViewActionFunction(this@NewTreeFragment, 0)

            this.derivedWordRootClick = PieDerivedRootHandler(this@NewTreeFragment)

            wordClick = MultiCaseFunction(this@NewTreeFragment, 0)
        }
        (binding as FragmentNewTreeBinding).cardView.setOnClickListener(ClickActionListener(this, 0))
        // 水平返回视图
        (binding as FragmentNewTreeBinding).horizontalTree.apply {
            clickDerivedWord = PieWordRootsListHandler(this@NewTreeFragment)
        }
        // 垂直树返回视图
        (binding as FragmentNewTreeBinding).verticalTree.apply {
            clickDerivedWord = PieWordRootsOpener(this@NewTreeFragment)
        }
        (binding as FragmentNewTreeBinding).titleText.visibility =
            if (TreeViewConfig.isOnlyTargetWords()) View.VISIBLE else View.GONE
        loadDerivedWords()
    }


    /**
     * #### 加载自定义词族
     */
    fun loadDerivedWords() {
        // Only the list layout (type 0) has content to load; in type 1 the list is hidden and its
        // items are left as they were.
        if (cachedTreeMode == 0) {
            // 加载固定的词族数据
            loadFixedDerivedWords()
        }
    }

    /**
     * #### 更新树视图的展示
     */
    fun updateTreeVisibility() {
        // This reads cachedTreeMode, not the config, so callers must update the cache first; any
        // type other than 0 or 1 leaves all three visibilities unchanged.
        when (cachedTreeMode) {
            0 -> {
                (binding as FragmentNewTreeBinding).treeListView.visibility = View.VISIBLE
                (binding as FragmentNewTreeBinding).horizontalTree.visibility = View.GONE
                (binding as FragmentNewTreeBinding).verticalTree.visibility = View.GONE
            }

            1 -> {
                (binding as FragmentNewTreeBinding).treeListView.visibility = View.GONE
                (binding as FragmentNewTreeBinding).horizontalTree.visibility = if (TreeViewConfig.getMmkv().decodeBool("vertical_tree", false)) View.GONE else View.VISIBLE
                (binding as FragmentNewTreeBinding).verticalTree.visibility = if (TreeViewConfig.getMmkv().decodeBool("vertical_tree", false)) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * #### 加载固定项
     */
    private fun loadFixedDerivedWords() {
        val treeListView = (binding as FragmentNewTreeBinding).treeListView
        val list = treeListView.items
        // Clearing first means repeated calls from onResume replace the three fixed groups instead
        // of appending duplicates; each group starts with empty content.
        list.clear()
        // 加载固定项
        list.addAll(
            listOf(
                ListTypeAdapter.Content(title = "" + "常用前缀", content = emptyList()),
                ListTypeAdapter.Content(title = "" + "常用后缀", content = emptyList()),
                ListTypeAdapter.Content(title = "" + "PIE词根词缀", content = emptyList())
            )
        )
        // 刷新适配器
        treeListView.adapter.notifyDataSetChanged()
    }


    /**
     * #### 页面重新可见的方法，一般用于返回页面刷新视图
     */
    override fun onResume() {
        super.onResume()
        // The early return runs when none of the three watched settings changed, so coming back
        // without edits does no work.
        if (cachedTreeMode == TreeViewConfig.getViewType() &&
            (cachedShowFlag == TreeViewConfig.isOnlyTargetWords()) &&
            (cachedShowOther == TreeViewConfig.isShowPieMeaning())
        ) return
        // The mode is re-cached before updateTreeVisibility reads it, and loadDerivedWords below
        // then sees the new mode too.
        if (cachedTreeMode != TreeViewConfig.getViewType()) {
            cachedTreeMode = TreeViewConfig.getViewType()
            updateTreeVisibility()
        }
        cachedShowFlag = TreeViewConfig.isOnlyTargetWords()
        cachedShowOther = TreeViewConfig.isShowPieMeaning()
        loadDerivedWords()
    }
}
