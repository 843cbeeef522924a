/*
 * Shows the derived-word roots under one PIE etymology as rows, each with a title that expands or
 * collapses a nested word list drawn by TreeWordAdapter. Per-row state lives on the Content
 * objects in items: expansion, the words loaded so far and whether more pages exist. Binding
 * rebuilds the nested adapter from that stored state. The first expansion of an empty row fetches
 * words through ListModeRepo in the row view's lifecycle scope and writes the result back into the
 * same Content before showing it.
 */
package com.quasalor.tree.list.adapter.all

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.view.inflater

import com.quasalor.http.bean.TreeResponseBean.Classification2.PIEetymology.DerivedWord
import com.quasalor.http.bean.TreeResponseBean.Classification2.PIEetymology.DerivedWord.WordBean
import com.quasalor.tree.databinding.TreeItemDerivedWordRootBinding
import com.quasalor.tree.list.adapter.ImgType
import com.quasalor.tree.list.adapter.Position
import com.quasalor.tree.list.repo.ListModeRepo
import com.quasalor.tree.list.view.DerivedWordRootClickListener
import com.quasalor.tree.list.view.WordClickForwarder

import kotlinx.coroutines.launch

import tree.lines.TreeLineUtils

/**
 * pie is sent with every detail click and word request, while the two Position values set this
 * row's connector lines and are handed on to each nested TreeWordAdapter.
 */
class DerivedWordRootAdapter(
    val pie: String,
    val items: ArrayList<Content>,
    val classification_2Position: Position,
    val piePosition: Position,
    val wordClick: WordClickForwarder,
    val derivedWordRootClick: DerivedWordRootClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Data-class equality and copy cover only isExpanded and content, so the words and hasNext
     * held in the body are ignored by equals and not carried by copy.
     */
    data class Content(
        var isExpanded: Boolean,
        val content: DerivedWord
    ) {
        // Words shown under this row, including those fetched later, kept across rebinds.
        val words = ArrayList<WordBean>(content.contentList)
        /**
         * Starts from the server flag on content and is replaced by the flag returned from the
         * first load.
         */
        var hasNext = content.hasNext
    }

    /**
     * Carries the etymology and root keys that loadFirstData passes to the repository request.
     */
    data class LoadWord(
        var pieEtymology: String,
        var derivedWordRoot: String,
    )

    class ViewHolder(val binding: TreeItemDerivedWordRootBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ViewHolder(
            TreeItemDerivedWordRootBinding.inflate(
                parent.inflater,
                parent,
                false
            )
        )
    }


    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {
        holder as ViewHolder
        val item = items[position]
        val derivedWord = item.content
        // The click handler checks this list kept on the item and loadFirstData appends to it, so
        // after a successful first load, later taps on this row only toggle and send no new request.
        val contentList = item.words
        val isExpanded = item.isExpanded
        val binding = holder.binding
        // Holders are recycled, so expansion is restored from the item on every bind rather than
        // kept in the view.
        updateExpanded(binding, isExpanded)

        val derivedWordRoot = derivedWord.key

        //title
        binding.text.text = derivedWordRoot
        // ivLine1 is hidden only when classification_2Position is Bottom, and ivLine2 below
        // follows the same rule for piePosition.
        binding.ivLine1.visibility = when (classification_2Position) {
            Position.Bottom -> View.INVISIBLE
            else -> View.VISIBLE
        }
        binding.ivLine2.visibility = when (piePosition) {
            Position.Bottom -> View.INVISIBLE
            else -> View.VISIBLE
        }
        //detail
        binding.tvDetail.setOnClickListener {
            // Forwards the etymology and this row's root key, and does not expand or load
            // anything.
            derivedWordRootClick(pie, derivedWord.key)
        }

        //line3
        TreeLineUtils.applyLineImage(
            when (position == items.lastIndex) {
                true -> ImgType.NoBottom
                else -> ImgType.Full
            }, binding.ivLine3
        )


        //title 点击
        binding.text.setOnClickListener {
            // Collapsing only hides the list, so loaded words stay and reopening shows them
            // without a request.
            if (item.isExpanded) {
                item.isExpanded = false
                updateExpanded(binding, false)
            } else {
                //首次打开的情况
                if (contentList.isEmpty()) {
                    // The row stays collapsed until the response arrives, and if the request
                    // yields null nothing changes, so a later tap tries again. The position is
                    // read at tap time instead of using the bind-time position.
                    binding.loadFirstData(
                        LoadWord(pie, derivedWord.key),
                        item,
                        contentList,
                        holder.bindingAdapterPosition
                    )
                } else {
                    item.isExpanded = true
                    updateExpanded(binding, true)
                }
            }
        }

        binding.recyclerView.apply {
            // Rebuilt from stored words on each bind. With 5 words and hasNext true the list gets
            // 6 entries, the last being LoadNext(5, ...) holding the last word's keys. Unlike
            // loadFirstData, no NoMoreItem is added, so an empty list stays empty here.
            adapter = TreeWordAdapter(
                items = ArrayList<TreeWordAdapter.ListItem>(contentList.map { TreeWordAdapter.Content(it) })
                    .apply {
                        //还有下一页时，添加加载更多项
                        if (item.hasNext && contentList.isNotEmpty()) {
                            val last = contentList.last()
                            add(
                                TreeWordAdapter.LoadNext(
                                    contentList.size,
                                    last.PIE_etymology,
                                    last.derived_word_root
                                )
                            )
                        }
                    },
                classification_2Position = classification_2Position,
                piePosition = piePosition,
                derivedWordRoot = TreeLineUtils.positionOf(position, items),
                wordClick = wordClick
            )
            layoutManager = LinearLayoutManager(binding.root.context)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder as ViewHolder
        if (payloads.isEmpty()) {
            // With no payloads the base class falls back to the full two-argument bind above.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            payloads.forEach {

            }
        }
    }


    override fun getItemCount(): Int = items.size

    /**
     * The title's selected state always mirrors expansion, and GONE removes the nested list's
     * space when collapsed.
     */
    fun updateExpanded(binding: TreeItemDerivedWordRootBinding, isExpanded: Boolean) {
        binding.text.isSelected = isExpanded
        if (isExpanded) {
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            binding.recyclerView.visibility = View.GONE
        }
    }

    /**
     * Declared as an extension on the binding so the coroutine can reach this row's views after
     * the request returns.
     */
    fun TreeItemDerivedWordRootBinding.loadFirstData(
        loadWord: LoadWord,
        content: Content,
        list: ArrayList<WordBean>,
        derivedWordRootPosition: Int,
    ) {
        // If no lifecycle owner is found on the view tree, nothing is launched and the tap has no
        // effect. Otherwise the coroutine is cancelled with that owner's lifecycle.
        root.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            //请求数据
            ListModeRepo.treeWordByOffset(
                loadWord.pieEtymology, loadWord.derivedWordRoot, 2, 0
            )?.run {
                content.isExpanded = true
                //显示Recycler
                updateExpanded(this@loadFirstData, true)
                val wordList = this.contentList
                // list is the item's own words list, so appending here is what later binds and
                // taps see.
                list.addAll(wordList)
                content.hasNext = this.hasNext
                this@loadFirstData.recyclerView.apply {
                    adapter = TreeWordAdapter(
                        items = ArrayList<TreeWordAdapter.ListItem>(wordList.map { word -> TreeWordAdapter.Content(word) })
                            .apply {
                                // Uses the response's hasNext, which matches the value just stored
                                // on content.
                                if (this@run.hasNext && wordList.isNotEmpty()) {
                                    val last = wordList.last()
                                    add(
                                        TreeWordAdapter.LoadNext(
                                            wordList.size,
                                            last.PIE_etymology,
                                            last.derived_word_root
                                        )
                                    )
                                }
                                //如果没有数据，添加缺省项
                                if (this.isEmpty()) {
                                    // Added only when the response had no words, which also means
                                    // no LoadNext entry was added.
                                    add(TreeWordAdapter.NoMoreItem)
                                }
                            },
                        classification_2Position = classification_2Position,
                        piePosition = piePosition,
                        derivedWordRoot = TreeLineUtils.positionOf(
                            derivedWordRootPosition,
                            items
                        ),
                        wordClick = wordClick
                    )
                    layoutManager = LinearLayoutManager(this@loadFirstData.root.context)
                }
            }
        }
    }
}
