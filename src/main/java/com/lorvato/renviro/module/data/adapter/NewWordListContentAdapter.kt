/*
 * Binds a flat list of WordData rows, each showing the word, a one-line meaning and an icon that
 * marks the last row. onBindViewHolder reads the entry at the bound position, uses keyMeaning or
 * falls back to fullMeaning, and reports taps through onItemClick.
 */
package com.lorvato.renviro.module.data.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.view.inflater
import com.lorvato.renviro.R
import com.lorvato.renviro.base.BaseViewHolder
import com.lorvato.renviro.data.bean.WordData
import com.lorvato.renviro.databinding.ItemWordListContentWordBinding

class NewWordListContentAdapter(val items: ArrayList<WordData>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onItemClick: (Int) -> Unit = {}

    override fun getItemCount(): Int = items.size

    class ViewHolder(parent: ViewGroup, binder: (View) -> ItemWordListContentWordBinding) : BaseViewHolder<ItemWordListContentWordBinding>(parent, binder)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * Every row uses one layout, so viewType is ignored, and attachToRoot is false so that
         * RecyclerView attaches the view itself.
         */
        return ViewHolder(parent) { ItemWordListContentWordBinding.inflate(parent.inflater, parent, false) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        with(holder as ViewHolder) {
            binding.wordText.text = item.word

            // 获取关键释义，如果为空则获取完整释义
            val meaning = if (item.keyMeaning.isEmpty()) item.fullMeaning else item.keyMeaning
            // 将\n替换为空格
            binding.meaningText.text = meaning.replace("\n", " ")

            // 根据position决定图标显示
            val lastPos = items.size - 1
            // For example, with 3 items lastPos is 2, so only the row at position 2 gets
            // vip_select. An empty list binds no rows, so the value -1 is never compared.
            if (position == lastPos) {
                // 最后一项显示选中图标
                binding.iconImage.setImageResource(R.drawable.vip_select)
            } else {
                // 其他显示普通图标
                binding.iconImage.setImageResource(R.drawable.vip_normal)
            }

            // Reports the position captured at bind time, not the holder's current adapter
            // position.
            itemView.setOnClickListener {
                onItemClick(position)
            }
        }
    }
}
