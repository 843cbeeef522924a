/*
 * Fills an added-book row from BookListAdapterData.Added. It runs both for full binds and for
 * payload updates from BookListAdapter, so it rewrites every text, visibility and listener on each
 * call. It mirrors the not-added row, but it uses the listener classes for added books and a fixed
 * label. It hands the holder itself to the operate listener.
 */
package com.lorvato.renviro.module.book.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.book.click.AddedBookClickListener
import app.book.click.BookExportClickListener
import app.book.click.DescUrlClickListener
import app.view.RequestBuilderIdentity
import app.view.loadInto
import app.view.setDebouncedClickListener
import com.quasalor.http.bean.book.BookListData
import com.lorvato.renviro.databinding.ItemAddedBookListBinding
import com.lorvato.renviro.module.book.model.BookListAdapterData
import java.text.SimpleDateFormat
import java.util.Locale

class AddedBookListViewHolder(
    val binding: ItemAddedBookListBinding,
    val operateClick: (Int, BookListData) -> Unit,
) : RecyclerView.ViewHolder(binding.root){


    fun bind(data: BookListAdapterData.Added) {
        binding.run {
            bookItem.run bookItem@{
                dateText.text = data.data.name
                coverImage.loadInto(data.data.cover, RequestBuilderIdentity())
                // A new formatter is built on each bind, and it uses the default locale to show
                // year and month.
                val formattedDate =
                    SimpleDateFormat("yyyy.MM", Locale.getDefault()).format(data.data.bookLastUpdateTime)
                countText.text = if (data.data.sortTypeCn.isNotEmpty()) {
                    String.format(
                        "%d词 | %s | %s更新",
                        data.data.wordCount, data.data.sortTypeCn, formattedDate
                    )
                } else {
                    String.format("%d词 | %s更新", data.data.wordCount, formattedDate)
                }
                tagText.run {
                    // A payStatus of 0 removes the tag from the layout completely.
                    visibility = if (data.data.payStatus != 0) View.VISIBLE else View.GONE
                    text = when (data.data.payStatus) {
                        1 -> "付费"
                        2 -> "已购"
                        3 -> "会免"
                        else -> ""
                    }
                }
                val descUrl = data.data.descUrl
                authorText.run {
                    visibility = if (!descUrl.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
                    setOnClickListener(DescUrlClickListener(descUrl, this@bookItem))
                }
                val pdfDescUrl = data.data.pdfDescUrl
                subtitleText.run {
                    // 与简介入口共用 descUrl 判断显示
                    visibility = if (descUrl.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                    // The export listener gets the whole book and a non-null pdf URL, which is
                    // empty when pdfDescUrl is null.
                    setOnClickListener(BookExportClickListener(data.data, pdfDescUrl.orEmpty()))
                }
            }
            bookItem.bookNameText.run {
                text = "操作"
                // Repeated taps within the 800L interval are filtered out. The listener gets this
                // holder, along with its operateClick, and the book that was bound last.
                setDebouncedClickListener(800L, AddedBookClickListener(
                    this@AddedBookListViewHolder,
                    data.data
                ))
            }
        }
    }
}
