/*
 * Lists top-level classifications of a tree, each row a title above a nested
 * Classification2Adapter list. Each bound item is cast to Content: its isExpanded flag sets the
 * nested list's visibility, and its loadedList feeds that list. A title click goes to
 * Classification1ClickListener with the row's item, list, binding and holder. The word, pie and
 * derived-root listeners pass unchanged to each nested adapter. An "update_pie_ui" payload is
 * relayed to every nested item instead of rebinding the row.
 */
package com.quasalor.tree.list.adapter.all

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quasalor.http.bean.TreeResponseBean
import com.quasalor.tree.databinding.TreeItemClassification1Binding
import com.quasalor.tree.list.view.DerivedWordRootClickListener
import com.quasalor.tree.list.view.WordClickForwarder
import com.quasalor.tree.list.view.PieClickListener
import app.view.inflater

class Classification1Adapter(
    val type: String,
    val items: ArrayList<Any>,
    val wordClick: WordClickForwarder,
    val pieClick: PieClickListener,
    val derivedWordRootClick: DerivedWordRootClickListener,
) : RecyclerView.Adapter<Classification1Adapter.ViewHolder>() {
    /**
     * Load carries the classification1 key that loadNextPage sends to the repository.
     */
    data class Load(var classification1: String)

    data class Content(var isExpanded: Boolean, val content: TreeResponseBean) {
        /**
         * This is a copy of content.contentList, so appending to it leaves the bean's own list
         * unchanged.
         */
        val loadedList = ArrayList(content.contentList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = TreeItemClassification1Binding.inflate(parent.inflater, parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A Content is expected at every bound position, and any other element in items fails this
        // cast.
        val contentItem = items[position] as Content

        val content = contentItem.content
        val contentList = contentItem.loadedList
        val isExpanded = contentItem.isExpanded

        val binding = holder.binding

        setExpanded(binding, isExpanded)

        val textView = binding.text
        textView.text = content.key

        // This overrides the isSelected value that setExpanded just wrote, so the title ends up
        // selected whenever the bean has entries; for example, a collapsed row with 3 children is
        // still selected.
        if (content.contentList.isNotEmpty()) {
            textView.isSelected = true;
        } else {
            textView.isSelected = false
        }
        textView.setOnClickListener(
            Classification1ClickListener(
                contentItem,
                contentList,
                this,
                binding,
                content,
                holder
            )
        )

        // The nested adapter is rebuilt from loadedList on each full bind, and each child's flag
        // is true only when it has its own entries; a child with 0 entries gets false.
        val childAdapter: Classification2Adapter = Classification2Adapter(
            type,
            content.key,
            ArrayList(contentList.map {
                Classification2Adapter.Content(
                    it.contentList.isNotEmpty(), it
                )
            }),
            wordClick,
            pieClick,
            derivedWordRootClick
        )
        binding.recyclerView.adapter = childAdapter

        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
    }

    /**
     * An empty list goes through super to a full bind. Only the string "update_pie_ui" is acted
     * on; it repaints every nested row with the same payload and leaves expansion and title
     * untouched.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            payloads.forEach {
                if (it is String) {
                    if (it == "update_pie_ui") {
                        val adapter = holder.binding.recyclerView.adapter
                        adapter?.notifyItemRangeChanged(
                            0,
                            adapter.itemCount,
                            "update_pie_ui"
                        )
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size;
    }

    class ViewHolder(val binding: TreeItemClassification1Binding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * loadNextPage also calls this, so both paths keep title selection and nested-list
         * visibility in step.
         */
        fun setExpanded(binding: TreeItemClassification1Binding, isExpanded: Boolean) {
            binding.text.isSelected = isExpanded
            binding.recyclerView.visibility = if (isExpanded) View.VISIBLE else View.GONE;
        }
    }
}
