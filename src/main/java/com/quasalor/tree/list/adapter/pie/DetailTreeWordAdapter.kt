/*
 * Shows a word list whose rows are either loaded words, a "load more" row or a "no more data" row,
 * all drawn through the same layout. onBindViewHolder picks the size, colour, text and click
 * listener from the row kind. loadNextPage asks ListModeRepo for five more words after a stored
 * offset. It splices them into the shared items list at the load-more row's index and tells
 * RecyclerView exactly which rows moved. items is owned and mutated here, so index changes and
 * notify calls stay paired.
 */
package com.quasalor.tree.list.adapter.pie

import android.graphics.Typeface
import android.util.TypedValue
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.view.inflater
import com.quasalor.http.bean.TreeResponseBean.Classification2.PIEetymology.DerivedWord.WordBean
import com.quasalor.tree.R
import com.quasalor.tree.databinding.DetailsTreeItemWordBinding
import com.quasalor.tree.list.adapter.ImgType
import com.quasalor.tree.list.adapter.Position
import com.quasalor.tree.list.repo.ListModeRepo
import com.quasalor.tree.list.view.DetailClickHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 派生词
 */
class DetailTreeWordAdapter(
    val items: ArrayList<ListItem>,
    derivedWordRoot: Position,
    val wordClick: DetailClickHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {//词列表

    /**
     * Each subclass is one row kind, and the when in onBindViewHolder must handle all three.
     */
    sealed class ListItem
    data class ContentItem(val bean: WordBean) : ListItem() {
        override fun toString(): String {
            return "Content(bean=$bean)"
        }
    }
    object NoMoreItem : ListItem()
    /**
     * offset is mutable because loadNextPage rewrites it after each page. The same LoadNextItem
     * stays in the list and is reused for the next request.
     */
    data class LoadNextItem(var offset: Int, val pieEtymology: String, val derivedWordRoot: String) :
        ListItem() {
        override fun toString(): String {
            return "LoadNext(offset=$offset, pieEtymology=$pieEtymology, derivedWordRoot=$derivedWordRoot)"
        }
    }

    class ViewHolder(val binding: DetailsTreeItemWordBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Text size from the layout, in pixels, before any binding changes it.
        val defaultTextSize: Float = binding.text.textSize

        /**
         * Set once per holder, so every row kind uses the normal typeface whatever the layout
         * declares.
         */
        init {
            binding.text.typeface =
                Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * There is a single view type, so viewType is ignored and every holder can show any row kind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DetailsTreeItemWordBinding.inflate(parent.inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates ViewHolder, so this cast holds.
        holder as ViewHolder
        val item = items[position]//当前显示的数据项
        holder.binding.apply {
            when (item) {
                is ContentItem -> {
                    // Holders are recycled across row kinds, so every branch sets size, colour,
                    // text and listener again. Otherwise a reused holder would keep the previous
                    // row's style or click action.
                    text.textSize = 14F
                    val color =
                        ResourcesCompat.getColor(
                            root.context.resources,
                            R.color.bodyTextColor,
                            root.context.theme
                        )
                    text.setTextColor(color)
                    val bean = item.bean
                    val word = bean.word
                    val trs = bean.trs
                    // Newlines are stripped from the translation so the entry reads as one line
                    // after the word.
                    text.text = word + ": " + trs?.replace("\n", "")
                    text.setOnClickListener(WordClickListener(this@DetailTreeWordAdapter, bean))
                }
                is LoadNextItem -> {
                    text.textSize = 12F
                    val color =
                        ResourcesCompat.getColor(
                            root.context.resources,
                            R.color.deepColorSecond,
                            root.context.theme
                        )
                    text.setTextColor(color)
                    text.text = "点击加载更多"
                    text.setOnClickListener(
                        LoadMoreClickListener(
                            this@DetailTreeWordAdapter,
                            item,
                            holder
                        )
                    )
                }
                is NoMoreItem -> {
                    // defaultTextSize is in pixels, so the unit is given as PX. Calling
                    // setTextSize(Float) would read it as sp and scale it a second time.
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTextSize)
                    val color =
                        ResourcesCompat.getColor(
                            root.context.resources,
                            R.color.deepColorSecond,
                            root.context.theme
                        )
                    text.setTextColor(color)
                    text.text = "已无更多数据"
                    // Clearing the listener keeps a recycled holder from still firing a word or
                    // load-more click.
                    text.setOnClickListener(null)
                }
            }
        }
    }

    /**
     * super routes to the two-argument onBindViewHolder, so any payload, such as ImgType.NoBottom,
     * ends in a full rebind of that row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        holder as ViewHolder
        super.onBindViewHolder(holder, position, payloads)
    }

    // 加载下一页并替换“加载更多”项
    fun loadNextPage(bean: LoadNextItem, loadPosition: Int) {
        // Runs on the main dispatcher so the list edits and notify calls happen on the UI thread.
        // loadPosition must still point at this LoadNextItem when the result arrives.
        CoroutineScope(Dispatchers.Main).launch {
            val pieEtymology = bean.pieEtymology
            val derivedWordRoot = bean.derivedWordRoot
            val offset = bean.offset

            // Asks for a page of 5 starting at offset. A null result changes nothing, and the
            // load-more row stays clickable.
            val subTreeWord = ListModeRepo.treeWordByOffset(
                pieEtymology,
                derivedWordRoot,
                5,
                offset
            )
            subTreeWord?.apply {
                val wordsList = contentList
                val hasNext = hasNext
                // On the last page the load-more row is removed and the new words take its place.
                // Example: with five words and LoadNext at index 5, three returned words land at
                // indices 5 to 7 and no load-more row remains.
                if (!hasNext) {
                    this@DetailTreeWordAdapter.items.removeAt(loadPosition)
                    notifyItemRemoved(loadPosition)
                    if (wordsList.isNotEmpty()) {
                        val items = wordsList.map { ContentItem(it) }
                        this@DetailTreeWordAdapter.items.addAll(loadPosition, items)
                        notifyItemRangeInserted(loadPosition, wordsList.size)
                    } else { // 当没有更多数据,移除底部的
                        // With no words to add, the row now last is refreshed with the NoBottom
                        // payload so it redraws as the list's end.
                        if (this@DetailTreeWordAdapter.items.isNotEmpty()) {
                            this@DetailTreeWordAdapter.notifyItemChanged(
                                this@DetailTreeWordAdapter.items.lastIndex,
                                ImgType.NoBottom
                            )
                        }
                    }
                } else {
                    // The words are inserted at the load-more index, which pushes that row down so
                    // it stays last.
                    if (wordsList.isNotEmpty()) {
                        val items = wordsList.map { ContentItem(it) }
                        this@DetailTreeWordAdapter.items.addAll(loadPosition, items)
                        //更新偏移量
                        bean.offset =
                            this@DetailTreeWordAdapter.items.count { it is ContentItem }
                        notifyItemRangeInserted(loadPosition, wordsList.size)
                    } else {
                        //没有数据了,移除加载更多项
                        this@DetailTreeWordAdapter.items.removeAt(loadPosition)
                        // A page that claims more data but comes back empty is treated like the
                        // end: the load-more row goes and the last row is redrawn.
                        notifyItemRemoved(loadPosition)
                        if (this@DetailTreeWordAdapter.items.isNotEmpty()) {
                            this@DetailTreeWordAdapter.notifyItemChanged(
                                this@DetailTreeWordAdapter.items.lastIndex,
                                ImgType.NoBottom
                            )
                        }
                    }
                }
            }
        }
    }

}
