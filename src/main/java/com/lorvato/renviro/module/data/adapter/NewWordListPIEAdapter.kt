/*
 * Shows a three-level tree as a flat RecyclerView list: RootItem.Etymology headers are type 1,
 * RootItem.RootVariant branches are type 2 and RootItem.Word leaves are type 3, each with its own
 * holder and layout. items holds only the rows that are currently visible. After an isOpen flag
 * changes, rebuildItems regenerates items from the Etymology headers and their open children, then
 * refreshes the whole list. The isLast, parentIsLast and grandparentIsLast flags on each entry
 * choose which connector images stay visible and which icon marks the last sibling.
 */
package com.lorvato.renviro.module.data.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.view.inflater
import com.lorvato.renviro.R
import com.lorvato.renviro.base.BaseViewHolder
import com.lorvato.renviro.databinding.ItemWordListPieWordBinding
import com.lorvato.renviro.databinding.WordListClassification1Binding
import com.lorvato.renviro.databinding.WordListClassification2Binding

class NewWordListPIEAdapter(val items: ArrayList<RootItem>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClick: (Int) -> Unit = {}

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // Any other RootItem subtype throws IllegalStateException here, so every entry in items
        // must be one of the three handled kinds.
        return when (item) {
            is RootItem.Etymology -> 1
            is RootItem.RootVariant -> 2
            is RootItem.Word -> 3
            else -> error("不支持的类型")
        }
    }

    class WordViewHolder(parent: ViewGroup, binder: (View) -> ItemWordListPieWordBinding): BaseViewHolder<ItemWordListPieWordBinding>(parent, binder)
    class PIEViewHolder(parent: ViewGroup, binder: (View) -> WordListClassification1Binding): BaseViewHolder<WordListClassification1Binding>(parent, binder)
    class RootVariantViewHolder(parent: ViewGroup, binder: (View) -> WordListClassification2Binding): BaseViewHolder<WordListClassification2Binding>(parent, binder)
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when(viewType){
            // The header and branch rows reuse the classification layouts, and these numbers must
            // match the ones returned by getItemViewType.
            1 -> PIEViewHolder(parent) { WordListClassification1Binding.inflate(parent.inflater, parent, false) }
            2 -> RootVariantViewHolder(parent) { WordListClassification2Binding.inflate(parent.inflater, parent, false) }
            3 -> WordViewHolder(parent) { ItemWordListPieWordBinding.inflate(parent.inflater, parent, false) }
            else -> error("不支持")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when(holder){
            is PIEViewHolder -> bindPIEHolder(holder, item as RootItem.Etymology)
            is RootVariantViewHolder -> bindVariantHolder(holder, item as RootItem.RootVariant)
            is WordViewHolder -> bindWordHolder(holder, item as RootItem.Word)
        }
        // The listener captures the position at bind time. After rebuildItems,
        // notifyDataSetChanged rebinds every row, so the captured values are refreshed.
        holder.itemView.setOnClickListener { onItemClick(position) }
    }

    private fun bindPIEHolder(holder: PIEViewHolder, item: RootItem.Etymology) = with(holder.binding){
        imageView2.visibility = View.VISIBLE
        imageView2.isSelected = item.isOpen
        // Joins name and trans with a single space, so name "a" and trans "b" give "a b".
        val str = String.format("%s %s", item.name, item.trans)
        text.text = str
        if (item.isLast){
            imageView1.setImageResource(R.drawable.vip_select)
        } else {
            imageView1.setImageResource(R.drawable.vip_normal)
        }
    }

    private fun bindVariantHolder(holder: RootVariantViewHolder, item: RootItem.RootVariant) = with(holder.binding){
        imageView1.visibility = View.VISIBLE
        // On a branch row, imageView3 carries the open state, while imageView2 holds the
        // last-sibling icon.
        imageView3.isSelected = item.isOpen
        text.text = item.name
        // imageView1 is the header-level connector, and it becomes INVISIBLE, keeping its space,
        // when the parent header is the last one.
        imageView1.visibility = if (item.parentIsLast) View.INVISIBLE else View.VISIBLE
        if (item.isLast){
            imageView2.setImageResource(R.drawable.vip_select)
        } else {
            imageView2.setImageResource(R.drawable.vip_normal)
        }
    }

    private fun bindWordHolder(holder: WordViewHolder, item: RootItem.Word) = with(holder.binding){
        imageOne.visibility = View.VISIBLE
        val word = item.data
        wordText.text = word.word
        meaningText.text = word.fullMeaning.replace("\n", " ")
        // imageOne and imageTwo stand for the header and branch levels, and each becomes
        // INVISIBLE, keeping its space, when that ancestor is the last among its siblings.
        imageOne.visibility = if (item.grandparentIsLast) View.INVISIBLE else View.VISIBLE
        imageTwo.visibility = if (item.parentIsLast) View.INVISIBLE else View.VISIBLE
        if (item.isLast){
            imageThree.setImageResource(R.drawable.vip_select)
        } else {
            imageThree.setImageResource(R.drawable.vip_normal)
        }
    }

    /**
     * Rebuilds the visible rows in place from the Etymology headers already in items. RootVariant
     * and Word rows are dropped and added back in child order, and only under parents that are
     * open. For example, [E1 open with children R1 open (W1, W2) and R2 closed, then E2 closed]
     * becomes [E1, R1, W1, W2, R2, E2]. Closing E1 and calling again gives [E1, E2].
     */
    fun rebuildItems() {
        // The copy is made first because items is cleared and then refilled while the old contents
        // are walked.
        val sourceItems = ArrayList(items)
        items.clear()

        // 根据展开状态重建列表
        for (item in sourceItems) {
            if (item is RootItem.Etymology) {
                items.add(item)
                if (item.isOpen) {
                    // 添加展开的词根分支
                    for (root in item.children) {
                        items.add(root)
                        if (root.isOpen) {
                            // 添加展开的单词
                            items.addAll(root.children)
                        }
                    }
                }
            }
        }

        // A full refresh is used because rows may be added or removed anywhere in the list.
        notifyDataSetChanged()
    }

}
