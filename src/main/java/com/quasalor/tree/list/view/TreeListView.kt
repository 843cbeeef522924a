/*
 * Shows a vertical list through ListTypeAdapter, with an empty view linked to the recycler view.
 * Nothing here loads data: callers fill the public items list and notify the public adapter
 * themselves. The three listener classes route the adapter's clicks to the view's wordClick,
 * pieClick and derivedWordRootClick properties, which they read at click time.
 */
package com.quasalor.tree.list.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.view.inflater
import com.quasalor.http.bean.TreeResponseBean
import com.quasalor.tree.databinding.TreeViewNewTreeViewBinding
import com.quasalor.tree.list.adapter.all.ListTypeAdapter

class TreeListView@JvmOverloads constructor(context: Context, attrs:AttributeSet? = null):FrameLayout(context,attrs) {


    private val binding:TreeViewNewTreeViewBinding = TreeViewNewTreeViewBinding.inflate(inflater, this, true).apply{
        emptyView.recyclerView = this.recyclerView
    }

    /**
     * The adapter is built with this list, so callers change it in place and then notify the
     * adapter.
     */
    val items:ArrayList<ListTypeAdapter.Content> = ArrayList()

    /**
     * Callbacks return Any? so callers can assign any lambda. The listeners drop the result.
     */
    var wordClick:(String) -> Any? = {}
    var pieClick:(String) -> Any? = {}
    var derivedWordRootClick:(String, String) -> Any? = {_,_ ->}


    val adapter = ListTypeAdapter(items, WordClickForwarder(this), PieClickListener(this), DerivedWordRootClickListener(this))
    init {
        binding.recyclerView.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = this@TreeListView.adapter
        }

    }

}

class DerivedWordRootClickListener(private val treeListView: TreeListView) : (String, String) -> Unit {
    override fun invoke(pie: String, derivedWordRoot: String) {
        treeListView.derivedWordRootClick(pie, derivedWordRoot)
    }

}

class PieClickListener(private val treeListView: TreeListView) : (String) -> Unit {
    override fun invoke(bean: String) {
        treeListView.pieClick(bean)
    }

}

class WordClickForwarder(private val treeListView: TreeListView): (TreeResponseBean.Classification2.PIEetymology.DerivedWord.WordBean) -> Unit {
    override fun invoke(bean: TreeResponseBean.Classification2.PIEetymology.DerivedWord.WordBean) {
        // Only the bean's word string reaches the callback.
        treeListView.wordClick(bean.word)
    }
}
