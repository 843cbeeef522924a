package com.lorvato.renviro.module.book.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.lorvato.renviro.databinding.ItemMineSimpleCollectListBinding

/**
 *    用户 单词总览
 * */
class UserVocabularyViewHolder(
    val binding: ItemMineSimpleCollectListBinding,
    val lookClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root)
