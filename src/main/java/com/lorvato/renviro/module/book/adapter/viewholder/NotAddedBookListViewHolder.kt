/*
 * Holds the binding and the buy and select lambdas for a not-added book row, while BookListAdapter
 * fills its views.
 */
package com.lorvato.renviro.module.book.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.quasalor.http.bean.book.BookListData
import com.lorvato.renviro.databinding.ItemBookListBinding

class NotAddedBookListViewHolder(
    val binding: ItemBookListBinding,
    val buyClick: (Int, BookListData) -> Unit,
    val selectClick: (Int, BookListData) -> Unit,
) : RecyclerView.ViewHolder(binding.root)
