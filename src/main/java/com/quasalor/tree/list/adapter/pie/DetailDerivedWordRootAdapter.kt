/*
 * Binds one row per derived word root under a PIE etymology. Each row shows the root key and an
 * expand state, and holds a nested DetailTreeWordAdapter built from that root's loaded words.
 * Click listeners on the key text and the detail button receive this adapter, the row's
 * DerivedWordContent and its holder, so they can change the state and the binding. Expand state
 * and loaded words live in DerivedWordContent rather than in the views, so the row comes back
 * correctly after its holder is recycled.
 */
package com.quasalor.tree.list.adapter.pie

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.view.inflater
import com.quasalor.http.bean.TreeResponseBean
import com.quasalor.tree.databinding.DetailsTreeItemDerivedWordRootBinding
import com.quasalor.tree.list.view.DerivedWordRootForwarder
import com.quasalor.tree.list.view.DetailClickHandler
import tree.lines.TreeLineUtils

/**
 *@description: PIE词根列表Adapter
 */
class DetailDerivedWordRootAdapter(
    val pie: String,
    val items: ArrayList<DerivedWordContent>,
    val wordClick: DetailClickHandler,
    val derivedWordRootClick: DerivedWordRootForwarder,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = items.size

    /**
     * An empty payload falls back to a full bind. A partial-update payload currently changes
     * nothing in the row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        holder as ViewHolder
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val item = items[position]
        val derivedWord = item.content
        val contentList = item.loadedList

        val expanded = item.isExpanded
        val binding = holder.binding
        // The expand state is reapplied on every bind because recycled holders keep the visibility
        // left by their previous item.
        binding.updateExpanded(expanded)
        val key = derivedWord.key
        (binding.text).text = key
        (binding.text).setOnClickListener(DerivedWordRootClickListener(item, contentList, this, holder.binding, derivedWord, holder))
        binding.tvDetail.setOnClickListener(DerivedWordLoadClickListener(this, derivedWord, 0))
        val detailWordAdapter = DetailTreeWordAdapter(
            ArrayList<DetailTreeWordAdapter.ListItem>(contentList.map { DetailTreeWordAdapter.ContentItem(it) })
                .apply {
                    // A load-more footer is added only when the server reported more pages and at
                    // least one word is loaded. Its offset is the loaded count, so three loaded
                    // words give LoadNextItem(3, ...), with the etymology and root taken from the
                    // last word.
                    if (derivedWord.hasNext && contentList.isNotEmpty()) {
                        this.add(
                            DetailTreeWordAdapter.LoadNextItem(contentList.size, pieEtymology = contentList.last().PIE_etymology, derivedWordRoot = contentList.last().derived_word_root)
                        )
                    }
                }, TreeLineUtils.positionOf(position, items), wordClick
        )

        binding.recyclerView.adapter = detailWordAdapter
        // A fresh adapter and layout manager are attached on each bind, so the nested list always
        // mirrors the current loadedList.
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(DetailsTreeItemDerivedWordRootBinding.inflate(parent.inflater, parent, false))
    }

    class ViewHolder(val binding: DetailsTreeItemDerivedWordRootBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.text.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

    /**
     * Expanded shows the word list and marks the key text as selected. Collapsed removes the list
     * from layout entirely with GONE.
     */
    fun DetailsTreeItemDerivedWordRootBinding.updateExpanded(expanded: Boolean) {
        text.isSelected = expanded
        recyclerView.visibility = if (expanded) View.VISIBLE else View.GONE
    }

    /**
     * isExpanded is a var because click handlers and loadFirstData change it in place.
     */
    data class DerivedWordContent(var isExpanded: Boolean, val content: TreeResponseBean.Classification2.PIEetymology.DerivedWord) {
        /**
         * loadedList starts as a copy of the server's first page and grows as more pages are
         * appended, leaving content.contentList unchanged.
         */
        val loadedList = ArrayList(content.contentList)
        /**
         * The text leaves out loadedList, so it reflects only the state and the source data.
         */
        override fun toString(): String = "Content(isExpanded=$isExpanded, content=$content)"
    }

    /**
     * Query key for fetching a root's words: the etymology and the derived word root it belongs
     * to.
     */
    public data class LoadWordParams(
        var pieEtymology: String,
        var derivedWordRoot: String
    ) {
        override fun toString(): String = "LoadWord(pieEtymology=$pieEtymology, derivedWordRoot=$derivedWordRoot)"
    }
}
