/*
 * Renders the PIE etymology entries under one second-level classification, each row a key label
 * above a nested DerivedWordRootAdapter list. type, classification_1 and classification_2 place
 * these rows in the tree and go to ListModeRepo.treeDerivedWordRoot when more derived words are
 * loaded. classification_2Position and each row's index in items choose the tree-line images for
 * the row and its children. updateExpanded is the one place that writes Content.isExpanded, and
 * the flag decides whether the nested list is shown. A rebind with a matching String payload
 * redraws only the label and leaves the nested list as it is.
 */
package com.quasalor.tree.list.adapter.all

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quasalor.http.bean.TreeResponseBean
import com.quasalor.tree.databinding.TreeItemPieEtymologyBinding
import com.quasalor.tree.list.adapter.ImgType
import com.quasalor.tree.list.adapter.Position
import com.quasalor.tree.list.repo.ListModeRepo
import com.quasalor.tree.list.view.DerivedWordRootClickListener
import com.quasalor.tree.list.view.WordClickForwarder
import com.quasalor.tree.list.view.PieClickListener
import config.treeview.TreeViewConfig
import tree.lines.TreeLineUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.view.inflater

class PIEEtymologyAdapter(
    val type: String,
    val classification_1: String,
    val classification_2: String,
    val items: ArrayList<Content>,
    val classification_2Position: Position,
    val wordClick: WordClickForwarder,
    val pieClick: PieClickListener,
    val derivedWordRootClick: DerivedWordRootClickListener
) : RecyclerView.Adapter<PIEEtymologyAdapter.ViewHolder>() {

    data class Content(var isExpanded:Boolean,val content: TreeResponseBean.Classification2.PIEetymology) {
        /**
         * A copy of the first batch of derived words, so appended pages leave content.contentList
         * as it was.
         */
        val loadedList = ArrayList(content.contentList)
    }
    /**
     * Load carries the pieEtymology argument passed to the repository call in loadNextPage.
     */
    data class Load(var pieEtymology: String)

    class ViewHolder(val binding: TreeItemPieEtymologyBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = TreeItemPieEtymologyBinding.inflate(parent.inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val pieContentItem = items[position]
        val pieEtymology = pieContentItem.content
        val contentList = pieContentItem.loadedList
        // The key gets a fixed prefix unless it already starts with it, so a key is never prefixed
        // twice.
        val key = if (pieEtymology.key.startsWith("")) {
            pieEtymology.key
        } else {
            "" + pieEtymology.key
        }
        val binding = holder.binding
        // The meaning is added after a separator only when the config enables it, and a null
        // meaning adds nothing after the separator.
        val showKey = if(TreeViewConfig.isShowPieMeaning()) {
            key + "" + (pieEtymology.chineseMeaning ?: "")
        }else {
            key
        }
        binding.text.text = showKey

        val leftIcon = binding.ivLine1
        // When the classification sits at the bottom there is no line to continue on the left;
        // INVISIBLE rather than GONE keeps the icon's space.
        leftIcon.visibility = if (classification_2Position==Position.Bottom)  View.INVISIBLE else View.VISIBLE
        // Only the last row stops its vertical line; with 3 items, position 2 gets NoBottom while
        // positions 0 and 1 get Full.
        TreeLineUtils.applyLineImage(if(position==items.lastIndex)ImgType.NoBottom else ImgType.Full,binding.ivLine2)
        val textView = binding.text
        updateExpanded(pieContentItem, binding, pieContentItem.isExpanded)
        val tvDetail = binding.tvDetail
        tvDetail.setOnClickListener(PieLoadClickListener(0,this, pieEtymology))
        textView.setOnClickListener(
            PieEtymologyToggleListener(
            pieContentItem,
            contentList,
            this,
            binding,
            pieEtymology,
            holder
        )
        )

        val theKey = pieEtymology.key
        // Each derived word is flagged by whether it has children of its own, which
        // DerivedWordRootAdapter receives as its first field.
        val derivedWordRootContent = ArrayList(contentList.map {
            DerivedWordRootAdapter.Content(it.contentList.isNotEmpty(), it)
        })
        // This row's position within items goes to the children together with
        // classification_2Position, so their lines join up with the lines drawn here.
        val pos = TreeLineUtils.positionOf(position, items)
        val adapter = DerivedWordRootAdapter(theKey, derivedWordRootContent, classification_2Position,pos,wordClick,derivedWordRootClick)
        val layoutManger = LinearLayoutManager(binding.root.context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManger
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        for (payload in payloads) {
            if (payload is String) {
                when (payload) {
                    "" -> {
                        // This repeats the label logic of the full bind so the text reflects the
                        // current isShowPieMeaning value without rebuilding the nested adapter.
                        val pieContentItem = items[position]
                        val pieEtymology = pieContentItem.content
                        val key = if (pieEtymology.key.startsWith("")) {
                            pieEtymology.key
                        } else {
                            "" + pieEtymology.key
                        }
                        val binding = holder.binding
                        val showKey = if(TreeViewConfig.isShowPieMeaning()) {
                            key + "" + (pieEtymology.chineseMeaning ?: "")
                        }else {
                            key
                        }
                        binding.text.text = showKey
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * A null result skips the whole block and the row stays as it was. Otherwise the new derived
     * words are appended to the caller's list, and the child adapter is rebuilt from the whole
     * list, keyed by the key in the response.
     */
    fun TreeItemPieEtymologyBinding.loadNextPage(load: Load, content: Content, contentList: ArrayList<TreeResponseBean.Classification2.PIEetymology.DerivedWord>, position: Int) {
        MainScope().launch {
            ListModeRepo.treeDerivedWordRoot(type, load.pieEtymology, classification_1, classification_2)?.apply {
                updateExpanded(content, this@loadNextPage, true)
                contentList.addAll(this.contentList)
                val theKey = this.key
                val derivedWordRootContent = ArrayList(contentList.map {
                    DerivedWordRootAdapter.Content(it.contentList.isNotEmpty(), it)
                })
                val pos = TreeLineUtils.positionOf(position, this@PIEEtymologyAdapter.items)
                this@loadNextPage.recyclerView.adapter = DerivedWordRootAdapter(theKey, derivedWordRootContent, this@PIEEtymologyAdapter.classification_2Position, pos, this@PIEEtymologyAdapter.wordClick, this@PIEEtymologyAdapter.derivedWordRootClick)
                this@loadNextPage.recyclerView.layoutManager = LinearLayoutManager(this@loadNextPage.root.context)
            }
        }
    }

    companion object {
        /**
         * Setting the model flag and the views in one call keeps a later rebind from showing a
         * different expansion than the one on screen.
         */
        fun updateExpanded(pieContentItem: Content,binding: TreeItemPieEtymologyBinding,expanded: Boolean) {
            pieContentItem.isExpanded = expanded
            val typeText = binding.text
            typeText.isSelected=expanded
            val visibility = if (expanded) View.VISIBLE else View.GONE
            binding.recyclerView.visibility = visibility
        }
    }
}
