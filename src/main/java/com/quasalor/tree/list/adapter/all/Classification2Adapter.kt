/*
 * A RecyclerView adapter for the second-level classification rows under one first-level
 * classification. Each row shows a label and a tree line, and can expand into a nested
 * PIEEtymologyAdapter list built from the row's loadedList. Tapping a collapsed row with nothing
 * loaded calls loadNextPage, which fetches entries through ListModeRepo.treePie, appends them,
 * expands the row and rebuilds the nested adapter. pendingLoads blocks a second fetch for the same
 * row while one is running. The payload bind passes "update_pie_ui" on to the nested list without
 * rebuilding it.
 */
package com.quasalor.tree.list.adapter.all

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quasalor.http.bean.TreeResponseBean
import com.quasalor.tree.databinding.TreeItemClassification2Binding
import com.quasalor.tree.list.adapter.ImgType
import com.quasalor.tree.list.repo.ListModeRepo
import com.quasalor.tree.list.view.DerivedWordRootClickListener
import com.quasalor.tree.list.view.WordClickForwarder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.quasalor.tree.list.view.PieClickListener
import tree.lines.TreeLineUtils
import app.view.inflater

class Classification2Adapter(
    private val type: String,
    val classification1: String,
    val items: ArrayList<Content>,
    private val wordClick: WordClickForwarder,
    private val pieClick: PieClickListener,
    private val derivedWordRootClick: DerivedWordRootClickListener,
) : RecyclerView.Adapter<Classification2Adapter.ViewHolder>() {

    data class Content(
        var isExpanded: Boolean,
        val content: TreeResponseBean.Classification2
    ) {
        /**
         * Declared in the class body, so it is left out of the generated equals and hashCode; two
         * Contents with equal fields compare equal even if only one has loaded entries, which is
         * why pendingLoads matches by identity.
         */
        val loadedList = ArrayList(content.contentList)
    }

    data class LoadPie(
        var classification1: String,
        var classification2: String
    )

    class ViewHolder(val binding: TreeItemClassification2Binding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holds the rows whose fetch is in flight, compared with === so equal data classes are not
     * mixed up.
     */
    private val pendingLoads = ArrayList<Content>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = TreeItemClassification2Binding.inflate(parent.inflater, parent, false)
        return ViewHolder(binding)

    }

    companion object {
        /**
         * Keeps the label's selected state and the nested list's visibility in step; called at
         * bind, on tap and after a load.
         */
        fun TreeItemClassification2Binding.setExpanded(
            isExpanded: Boolean
        ) {
            text.isSelected = isExpanded
            recyclerView.visibility = if (isExpanded) View.VISIBLE else View.GONE
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val content = items[position]
        val classification2 = content.content
        // The item's own copy, kept across rebinds. The click handler checks it, and loadNextPage
        // appends to it, so once entries are loaded a later tap only expands the row.
        val contentList = content.loadedList

        // The adapter position at bind time picks the line image and is passed to
        // TreeLineUtils.positionOf for the nested adapter.
        val currentPosition = holder.adapterPosition
        val isExpanded = content.isExpanded
        val binding = holder.binding
        binding.apply {
            setExpanded(isExpanded)
            //文字
            text.apply {
                val key = classification2.key
                text = key
                //是否禁用
                isSelected = classification2.contentList.isNotEmpty()
            }
            // Only the last row drops the bottom of its line; with 3 items, rows 0 and 1 get Full
            // and row 2 gets NoBottom.
            val lineType = if (currentPosition != items.lastIndex) ImgType.Full
            else ImgType.NoBottom
            TreeLineUtils.applyLineImage(lineType, ivLine1)
            // Collapse when expanded, expand with the loaded entries, or load them first
            text.setOnClickListener {
                if (content.isExpanded) {
                    content.isExpanded = false
                    setExpanded(false)
                } else if (contentList.isNotEmpty()) {
                    content.isExpanded = true
                    setExpanded(true)
                } else {
                    loadNextPage(
                        LoadPie(classification1, classification2.key),
                        content,
                        binding,
                        contentList,
                        holder.adapterPosition
                    )
                }
            }
            val key = classification2.key
            val mapIndexed =
                ArrayList(contentList.map {
                    // Each nested entry starts expanded when it has children of its own.
                    PIEEtymologyAdapter.Content(it.contentList.isNotEmpty(), it)
                })
            recyclerView.apply {
                val position1 = TreeLineUtils.positionOf(currentPosition, items)
                adapter = PIEEtymologyAdapter(
                    type,
                    classification1,
                    key,
                    mapIndexed,
                    position1,
                    wordClick,
                    pieClick,
                    derivedWordRootClick
                )
                layoutManager = LinearLayoutManager(root.context)
            }
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {

        // An empty payload list means a full rebind, which super routes to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            payloads.forEach {
                // Only this payload is handled; it is sent with the same payload to every row of
                // the nested list, and other payloads leave the row untouched.
                if (it is String && it == "update_pie_ui") {
                    holder.binding.recyclerView.adapter?.apply {
                        notifyItemRangeChanged(0, itemCount, "update_pie_ui")
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun loadNextPage(
        load: LoadPie,
        content: Content,
        binding: TreeItemClassification2Binding,
        contentList: ArrayList<TreeResponseBean.Classification2.PIEetymology>,
        position: Int
    ) {
        // A second tap while the fetch runs returns here, so the same entries are not appended
        // twice.
        if (pendingLoads.any { it === content }) return
        pendingLoads.add(content)
        MainScope().launch {
            val treePie = ListModeRepo.treePie(type, load.classification1, load.classification2)
            // The entry is removed before the null check, so a null result leaves the row
            // collapsed and a later tap can try again.
            pendingLoads.removeAll { it === content }
            treePie?.let {
                content.isExpanded = true
                binding.setExpanded(true)
                // This is the same loadedList the click handler checks, so after a load a later
                // tap on a collapsed row only expands it.
                contentList.addAll(it.contentList)
                binding.recyclerView.apply {
                    val mapIndexed =
                        ArrayList(contentList.map {
                            PIEEtymologyAdapter.Content(
                                it.contentList.isNotEmpty(),
                                it
                            )
                        })
                    // The nested adapter gets the response's key here, while the bind path passes
                    // classification2.key.
                    adapter = PIEEtymologyAdapter(
                        type,
                        classification1,
                        it.key,
                        mapIndexed,
                        TreeLineUtils.positionOf(position, items),
                        wordClick,
                        pieClick,
                        derivedWordRootClick
                    )
                    layoutManager = LinearLayoutManager(binding.root.context)
                }
            }
        }
    }
}
