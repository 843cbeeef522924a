/*
 * Shows a flat two-level list in a RecyclerView: entries of type
 * ClassificationItem.Classification1 use the WordListClassification1 layout, and every other entry
 * uses the WordListClassification2 layout. getItemViewType maps each entry to view type 1 or 2,
 * and onCreateViewHolder turns that number into the matching holder. onBindViewHolder then
 * dispatches on the holder class and casts the entry to the matching subtype. Taps on any row are
 * reported through onItemClick with the row's position.
 */
package com.lorvato.renviro.module.data.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.view.inflater
import com.lorvato.renviro.R
import com.lorvato.renviro.base.BaseViewHolder
import com.lorvato.renviro.databinding.WordListClassification1Binding
import com.lorvato.renviro.databinding.WordListClassification2Binding

class NewWordListAdapter(val items: ArrayList<ClassificationItem>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives the position of a tapped row, and does nothing until the owner assigns it.
     */
    var onItemClick: (Int) -> Unit = {}

    override fun getItemCount(): Int = items.size

    /**
     * Any entry that is not Classification1 falls to type 2, and onBindViewHolder then casts it to
     * Classification2, so only these two subtypes can be bound without a ClassCastException.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is ClassificationItem.Classification1 -> 1
            else -> 2
        }
    }

    class ViewHolder(parent: ViewGroup, binder: (View) -> WordListClassification1Binding)
        : BaseViewHolder<WordListClassification1Binding>(parent, binder)
    class ViewHolder2(parent: ViewGroup, binder: (View) -> WordListClassification2Binding)
        : BaseViewHolder<WordListClassification2Binding>(parent, binder)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // attachToRoot is false so that RecyclerView attaches the inflated view itself.
            1 -> ViewHolder(parent) { WordListClassification1Binding.inflate(parent.inflater, parent, false) }
            2 -> ViewHolder2(parent) { WordListClassification2Binding.inflate(parent.inflater, parent, false) }
            else -> error("不支持")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when(holder){
            is ViewHolder -> bindGroupHolder(holder, item as ClassificationItem.Classification1)
            is ViewHolder2 -> bindHolder2(holder, item as ClassificationItem.Classification2)
        }
        // The position is captured at bind time, so the listener reports the index the row had
        // when it was last bound.
        holder.itemView.setOnClickListener {onItemClick(position) }
    }

    /**
     * imageView2's selected state follows isOpen, and the last entry gets vip_select in imageView1
     * while the others get vip_normal.
     */
    private fun bindGroupHolder(holder: ViewHolder, item: ClassificationItem.Classification1) = with(holder.binding){
        imageView2.visibility = View.VISIBLE
        imageView2.isSelected = item.isOpen
        text.text = item.name
        if (item.isLast){
            imageView1.setImageResource(R.drawable.vip_select)
        } else {
            imageView1.setImageResource(R.drawable.vip_normal)
        }
    }

    private fun bindHolder2(holder: ViewHolder2, item: ClassificationItem.Classification2) = with(holder.binding){
        imageView1.visibility = View.VISIBLE
        text.text = item.name
        // Hides imageView1 for the last child entry but keeps its space, because an INVISIBLE view
        // still takes part in layout.
        imageView1.visibility = if (item.isLast) View.INVISIBLE else View.VISIBLE
        if (item.parentIsLast){
            imageView2.setImageResource(R.drawable.vip_select)
        } else {
            imageView2.setImageResource(R.drawable.vip_normal)
        }
    }

}
