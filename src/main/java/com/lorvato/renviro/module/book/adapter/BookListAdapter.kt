/*
 * Shows a RecyclerView list that mixes three row kinds: vocabulary summary rows, books not yet
 * added and added books. getItemViewType maps each BookListAdapterData subtype to a number, and
 * onCreateViewHolder turns that number back into the matching binding and holder, so the two
 * mappings must stay in step. The click lambdas set on the adapter are passed into holders when
 * they are created. Full binds fill the views here, except for added books, which bind themselves.
 * Partial updates through payloads only rebind added-book rows.
 */
package com.lorvato.renviro.module.book.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.book.click.NotAddedBookExportListener
import app.book.click.NotAddedBuyClickListener
import app.book.click.NotAddedDescUrlClickListener
import app.book.click.UserVocabularyClickListener
import app.view.RequestBuilderIdentity
import app.view.inflater
import app.view.loadInto
import com.quasalor.http.bean.book.BookListData
import com.lorvato.renviro.R
import com.lorvato.renviro.databinding.ItemAddedBookListBinding
import com.lorvato.renviro.databinding.ItemBookListBinding
import com.lorvato.renviro.databinding.ItemMineSimpleCollectListBinding
import com.lorvato.renviro.module.book.adapter.viewholder.AddedBookListViewHolder
import com.lorvato.renviro.module.book.adapter.viewholder.NotAddedBookListViewHolder
import com.lorvato.renviro.module.book.adapter.viewholder.UserVocabularyViewHolder
import com.lorvato.renviro.module.book.model.BookListAdapterData
import java.text.SimpleDateFormat
import java.util.Locale

class BookListAdapter(
    val list: ArrayList<BookListAdapterData>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 购买回调：BookListData
    var buyClick: (Int, BookListData) -> Unit = { _, _ -> }

    // 选择回调：BookListData
    var selectClick: (Int, BookListData) -> Unit = { _, _ -> }

    // 查看回调：type (0=词汇收藏，1=简单词汇)
    var lookClick: (Int) -> Unit = {}

    // 操作回调：BookListData
    var operateClick: (Int, BookListData) -> Unit = { _, _ -> }

    /**
     * This overload receives the payloads from notifyItemChanged(position, payload); with none, it
     * falls back to the full bind below.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        if (payloads.isNotEmpty()) {
            if (holder is NotAddedBookListViewHolder) {
            }
            if (holder is AddedBookListViewHolder) {
                holder.run {
                    for (data in payloads) {
                        if (data is BookListData) {
                            // Each BookListData payload is wrapped back into Added and rebound, so
                            // if several payloads arrive the last one decides what is shown.
                            bind(BookListAdapterData.Added(data))
                        }
                    }
                }
            }
            if (holder is UserVocabularyViewHolder) {
            }
        } else {
            // The base implementation forwards to the two-argument onBindViewHolder, which does
            // the full bind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Recycled holders may have shown another row, so every view text, visibility and listener is
     * reset here for the current item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        holder.run viewHolder@{
            if (this is NotAddedBookListViewHolder && item is BookListAdapterData.NewBookItem) {
                val book = item.data
                val payStatus = book.payStatus
                binding.bookItem.run bookItem@{
                    dateText.text = book.name
                    coverImage.loadInto(book.cover, RequestBuilderIdentity())
                    val time = book.bookLastUpdateTime
                    // The book's update time is shown as year and month, and the pattern uses the
                    // device's default locale.
                    val formattedDate = SimpleDateFormat("yyyy.MM", Locale.getDefault()).format(time)
                    // With wordCount 1200, a non-empty sortTypeCn gives three parts split by " |
                    // ", ending in the date and "更新"; an empty sortTypeCn drops the middle part.
                    countText.text = if (book.sortTypeCn.isNotEmpty()) {
                        String.format("%d词 | %s | %s更新", book.wordCount, book.sortTypeCn, formattedDate)
                    } else {
                        String.format("%d词 | %s更新", book.wordCount, formattedDate)
                    }
                    tagText.run {
                        visibility = if (payStatus != 0) View.VISIBLE else View.GONE
                        text = when (payStatus) {
                            1 -> "付费"
                            2 -> "已购"
                            3 -> "会免"
                            else -> ""
                        }
                    }
                    val descUrl = book.descUrl
                    authorText.run {
                        // INVISIBLE keeps the view's space in the layout, unlike tagText, which
                        // uses GONE and collapses.
                        visibility = if (!descUrl.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
                        setOnClickListener(NotAddedDescUrlClickListener(descUrl, this@bookItem))
                    }
                    val pdfDescUrl = book.pdfDescUrl
                    subtitleText.run {
                        // 与简介入口共用 descUrl 判断显示
                        visibility = if (descUrl.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                        // A null pdfDescUrl reaches the export listener as an empty string.
                        setOnClickListener(NotAddedBookExportListener(book, pdfDescUrl.orEmpty()))
                    }
                }
                binding.bookItem.bookNameText.run {
                    // Only payStatus 1 changes the label; the listener also receives payStatus, so
                    // it can act on the same value.
                    text = if (payStatus == 1) "购买" else "加入书架"
                    setOnClickListener(
                        NotAddedBuyClickListener(
                            payStatus,
                            this@viewHolder,
                            book
                        )
                    )
                }

            }
            if (this is AddedBookListViewHolder && item is BookListAdapterData.Added) {
                bind(item)
            }
            //  用户词汇 - item
            if (this is UserVocabularyViewHolder) {
                // This cast depends on getItemViewType sending only UserVocabulary items to this
                // holder; any other item would throw ClassCastException.
                item as BookListAdapterData.UserVocabulary
                binding.run {
                    titleText.text = "查看"
                    firstText.text = String.format("共%d词", item.count)
                    iconImage.setImageResource(R.drawable.ic_mine_books)
                    secondText.run {
                        // A kind other than 0 or 1 sets neither text, so the row keeps whatever
                        // text it had from an earlier bind.
                        when (item.kind) {
                            0 -> {
                                thirdText.text = "我的收藏词汇总"
                                text = "收藏词"
                            }

                            1 -> {
                                thirdText.text = "我的简单词汇总"
                                text = "简单词"
                            }
                        }
                    }
                    titleText.setOnClickListener(UserVocabularyClickListener(this@viewHolder, item.kind))
                }
            }
        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * The when has no else branch, so it must cover every subtype. The numbers returned here are
     * the keys that onCreateViewHolder switches on.
     */
    override fun getItemViewType(position: Int): Int {
        val item = list[position]
        return when (item) {
            is BookListAdapterData.UserVocabulary -> 0
            is BookListAdapterData.Added -> 2
            is BookListAdapterData.NewBookItem -> 1
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // The else branch only runs if getItemViewType returns a number outside 0 to 2.
        when (viewType) {
            0 -> {
                val binding = ItemMineSimpleCollectListBinding.inflate(parent.inflater, parent, false)
                return UserVocabularyViewHolder(binding, lookClick)
            }

            1 -> {
                val binding = ItemBookListBinding.inflate(parent.inflater, parent, false)

                return NotAddedBookListViewHolder(binding, buyClick, selectClick)
            }

            2 -> {
                val binding = ItemAddedBookListBinding.inflate(parent.inflater, parent, false)
                return AddedBookListViewHolder(binding, operateClick)
            }

            else -> throw IllegalStateException("不支持的type")
        }
    }
}
