/*
 * Shows the word rows under one derived word root in a tree list: word entries, a trailing row
 * that loads more on tap, or an end marker. Every row draws three ancestor connector lines from
 * the positions passed in, plus its own line image, which depends on whether it is the last row.
 * loadNextPage fetches the next five words from the repository and inserts them before the
 * load-more row. It then either advances that row's offset or removes the row when no further page
 * is reported.
 */
package com.quasalor.tree.list.adapter.all

import android.util.TypedValue
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import app.view.inflater
import com.quasalor.http.bean.TreeResponseBean
import com.quasalor.tree.R
import com.quasalor.tree.databinding.TreeItemWordBinding
import com.quasalor.tree.list.adapter.ImgType
import com.quasalor.tree.list.adapter.Position
import com.quasalor.tree.list.repo.ListModeRepo
import com.quasalor.tree.list.view.WordClickForwarder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tree.lines.TreeLineUtils

class TreeWordAdapter(
    val items: ArrayList<ListItem>,
    val classification_2Position: Position,
    val piePosition: Position,
    val derivedWordRoot: Position,
    val wordClick: WordClickForwarder
) : RecyclerView.Adapter<TreeWordAdapter.ViewHolder>() {

    /**
     * Marker row shown when no more words can be loaded; it has no click action.
     */
    object NoMoreItem : ListItem()

    /**
     * Placeholder row for the next page; offset is mutable and is advanced after each page that
     * reports more to come.
     */
    data class LoadNext(
        var offset: Int,
        val pieEtymology: String,
        val derivedWordRoot: String
    ) : ListItem()

    data class Content(val bean: TreeResponseBean.Classification2.PIEetymology.DerivedWord.WordBean) :
        ListItem()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(TreeItemWordBinding.inflate(parent.inflater, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Partial rebind: an ImgType payload only redraws the fourth line image, as loadNextPage
     * requests for the new last row; without payloads the full bind runs.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            payloads.forEach {
                when (it) {
                    is ImgType -> {
                        TreeLineUtils.applyLineImage(it, holder.binding.ivLine4)
                    }
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (val item = items[position]) {
            is Content -> {
                with(item) {
                    holder.binding.apply {
                        // Each ancestor's connector column is hidden when that ancestor's position
                        // is Bottom.
                        ivLine1.isInvisible = classification_2Position == Position.Bottom
                        ivLine2.isInvisible = piePosition == Position.Bottom
                        ivLine3.isInvisible = derivedWordRoot == Position.Bottom
                        val type =
                            if (holder.adapterPosition == items.lastIndex) ImgType.NoBottom
                            else ImgType.Full
                        TreeLineUtils.applyLineImage(type, ivLine4)
                        text.apply {
                            // The size is in scaled pixels and is set on every bind, because a
                            // recycled holder may still carry the 12 of a load-more row.
                            textSize = 14f
                            val color = ResourcesCompat.getColor(
                                root.context.resources,
                                R.color.bodyTextColor,
                                root.context.theme
                            )
                            setTextColor(color)
                            text = bean.word
                            setOnClickListener(WordClickListener(this@TreeWordAdapter, bean))
                        }
                    }
                }
            }

            is LoadNext -> {
                holder.binding.apply {
                    ivLine1.isInvisible = classification_2Position == Position.Bottom
                    ivLine2.isInvisible = piePosition == Position.Bottom
                    ivLine3.isInvisible = derivedWordRoot == Position.Bottom

                    val type =
                        if (holder.adapterPosition == items.lastIndex) ImgType.NoBottom
                        else ImgType.Full
                    TreeLineUtils.applyLineImage(type, ivLine4)

                    val foregroundColor = ResourcesCompat.getColor(
                        root.context.resources,
                        R.color.deepColorSecond,
                        root.context.theme
                    )
                    text.setTextColor(foregroundColor)
                    text.textSize = 12f
                    text.text = "点击加载更多词汇"
                    // The row's position is looked up in items when the response arrives, not
                    // when it is clicked.
                    text.setOnClickListener(LoadMoreClickListener(this@TreeWordAdapter, item, holder))
                }
            }

            is NoMoreItem -> {
                holder.binding.apply {
                    ivLine1.isInvisible = classification_2Position == Position.Bottom
                    ivLine2.isInvisible = piePosition == Position.Bottom
                    ivLine3.isInvisible = derivedWordRoot == Position.Bottom
                    val type =
                        if (holder.adapterPosition == items.lastIndex) ImgType.NoBottom
                        else ImgType.Full
                    TreeLineUtils.applyLineImage(type, ivLine4)

                    // Restores the layout size, which the other branches may have replaced on a
                    // recycled holder; COMPLEX_UNIT_PX is needed because textSize reports pixels.
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTextSize)
                    text.text = "已无更多数据"
                    // Clears any listener left from a word or load-more row this holder showed
                    // before.
                    text.setOnClickListener(null)
                }
            }
        }
    }

    class ViewHolder(val binding: TreeItemWordBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Text size from the layout, in pixels, before any binding changes it.
        val defaultTextSize: Float = binding.text.textSize
    }

    fun loadNextPage(item: LoadNext, holder: ViewHolder) {
        CoroutineScope(Dispatchers.Main).launch {
            // Requests five words starting at the current offset; a null result leaves the list
            // unchanged.
            val data = ListModeRepo.treeWordByOffset(
                item.pieEtymology,
                item.derivedWordRoot,
                5,
                item.offset
            )
            data?.let {
                // Identity search, because LoadNext is a data class and equals would match any row
                // with the same fields; a negative index means the row is gone, so the result is
                // dropped.
                val holderPosition = items.indexOfFirst { i -> i === item }
                if (holderPosition < 0) return@let
                val contents = data.contentList
                // Last page: the load-more row is replaced by the returned words, or, if none came
                // back, the row that is now last is told to draw NoBottom.
                if (!data.hasNext) {
                    items.removeAt(holderPosition)
                    notifyItemRemoved(holderPosition)
                    if (contents.isNotEmpty()) {
                        val list = contents.map {
                            Content(it)
                        }
                        items.addAll(holderPosition, list)
                        notifyItemRangeInserted(holderPosition, contents.size)
                    } else {
                        if (items.isNotEmpty()) notifyItemChanged(items.lastIndex, ImgType.NoBottom)
                    }

                } else if (contents.isNotEmpty()) {
                    val list = contents.map {
                        Content(it)
                    }
                    items.addAll(holderPosition, list)
                    // Offset becomes the count of loaded words; with 5 Content rows before and 5
                    // added at index 5, the load-more row moves to 10 and offset becomes 10.
                    item.offset = items.count { i -> i is Content }
                    notifyItemRangeInserted(holderPosition, contents.size)
                } else {
                    // More pages are reported but none were returned, so the load-more row is
                    // dropped.
                    items.removeAt(holderPosition)
                    notifyItemRemoved(holderPosition)
                    if (items.isNotEmpty()) notifyItemChanged(items.lastIndex, ImgType.NoBottom)
                }
            }
        }
    }

    /**
     * Row kinds the adapter binds; onBindViewHolder handles each subclass.
     */
    sealed class ListItem

}
