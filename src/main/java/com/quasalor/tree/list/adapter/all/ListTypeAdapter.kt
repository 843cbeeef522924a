/*
 * Shows a list of titled groups, each row a header label above a nested RecyclerView of
 * first-level entries built by Classification1Adapter. Each Content keeps its expansion flag and a
 * growing loadedList, and updateExpanded turns that flag into the header's selected state and the
 * child list's visibility. A full bind rebuilds the child adapter from loadedList and hands header
 * clicks to TypeClickListener along with the item, its list, this adapter and the binding. A bind
 * with a matching String payload only forwards a range change to the existing child adapter.
 */
package com.quasalor.tree.list.adapter.all

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quasalor.http.bean.TreeResponseBean
import com.quasalor.tree.databinding.TreeItemTypeBinding
import com.quasalor.tree.list.repo.ListModeRepo
import com.quasalor.tree.list.view.DerivedWordRootClickListener
import com.quasalor.tree.list.view.WordClickForwarder
import com.quasalor.tree.list.view.PieClickListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.view.inflater

class ListTypeAdapter(val items:ArrayList<Content>,
                      val wordClick: WordClickForwarder,
                      val pieClick: PieClickListener,
                      val derivedWordRootClick: DerivedWordRootClickListener
) : RecyclerView.Adapter<ListTypeAdapter.ViewHolder>() {
    /**
     * loadedList is a copy taken at construction, so pages appended later grow it while content
     * keeps only the first batch.
     */
    data class Content(var isExpanded: Boolean = false, val title: String, val content: List<TreeResponseBean>) {
        val loadedList = ArrayList(content)
    }

    class ViewHolder(val binding: TreeItemTypeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = TreeItemTypeBinding.inflate(parent.inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val contentItem = items[position]
        val content = contentItem.content
        val contentList = contentItem.loadedList
        val binding = holder.binding
        updateExpanded(binding,contentItem.isExpanded)
        val title = contentItem.title
        val typeText = binding.text
        typeText.text = title
        // This overwrites the selected state that updateExpanded just set, so the header shows as
        // selected when the group started with entries, whatever its expansion.
        typeText.isSelected=content.isNotEmpty()
        typeText.setOnClickListener(TypeClickListener(contentItem,contentList, this, binding))
        // Each full bind replaces the child adapter, so any state held inside the old one is lost.
        bindChildren(binding,getMatchType(contentItem),contentList)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads, super falls through to the two-argument bind, which rebuilds the whole
        // row.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        for (payload in payloads) {
            if (payload is String) {
                when (payload) {
                    "" -> {
                        // The payload goes to every child item so they can refresh in place; if no
                        // child adapter has been set yet, nothing happens.
                        holder.binding.recyclerView.adapter?.apply {
                            notifyItemRangeChanged(0,itemCount,"")
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int=items.size

    /**
     * 一级
     */
    fun bindChildren(binding: TreeItemTypeBinding,type: String,contentList: List<TreeResponseBean>){
        // Each entry is flagged by whether its own contentList has items; for example, an entry
        // with 3 children gets true and an empty one gets false.
        val adapter = Classification1Adapter(type,
            ArrayList<Any>(contentList.map {
                Classification1Adapter.Content(it.contentList.isNotEmpty(), it)
            }), wordClick, pieClick,derivedWordRootClick)
        binding.recyclerView.adapter = adapter
        val layoutManger = LinearLayoutManager(binding.root.context)
        binding.recyclerView.layoutManager = layoutManger
    }

    fun TreeItemTypeBinding.loadNextPage(type: String, content: Content) {
        // On success the group is marked expanded, the page is appended to loadedList and the
        // child list is rebuilt from this page alone; a failed call leaves the row unchanged.
        MainScope().launch {
            ListModeRepo.tree(type).onSuccess {
                content.isExpanded = true
                content.loadedList.addAll(it)
                updateExpanded(this@loadNextPage, true)
                if(it.isNotEmpty()) {
                    bindChildren(this@loadNextPage, type,it)
                }
            }.onFailure { }
        }
    }

    companion object {
        /**
         * Titles that match none of the branches fall to the else result, which is still passed to
         * the child adapter as its type.
         */
        fun getMatchType(contentItem: Content): String {
            return when (contentItem.title) {
                "" -> "prefix"
                "" -> "suffix"
                "" -> "all"
                else -> ""
            }
        }

        /**
         * Both binding and page loading use this to keep the header and the child list's
         * visibility in step.
         */
        fun updateExpanded(binding: TreeItemTypeBinding, expanded: Boolean) {
            val typeText = binding.text
            typeText.isSelected=expanded
            val visibility: Int
            if (expanded) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
            binding.recyclerView.visibility = visibility
        }
    }
}
