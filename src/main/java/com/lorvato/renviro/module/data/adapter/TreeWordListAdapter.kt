/*
 * Shows a numbered list of Bean word and translation pairs in the ItemWordListBinding row layout,
 * with imageOne and imageThree hidden. A full bind fills the row, while a bind with payloads only
 * updates the selected state of imageOne. Taps on the row report the holder's current adapter
 * position through onItemClick.
 */
package com.lorvato.renviro.module.data.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvato.renviro.base.BaseViewHolder
import com.lorvato.renviro.databinding.ItemWordListBinding
import app.ui.binding.ItemWordListFactory

class TreeWordListAdapter(val items: ArrayList<Bean>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onItemClick: (Int) -> Unit = {}

    override fun getItemCount(): Int = items.size

    class ViewHolder(parent: ViewGroup, binder: (ViewGroup) -> ItemWordListBinding)
        :BaseViewHolder<ItemWordListBinding>(parent, binder)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * An ItemWordListFactory instance serves as the (ViewGroup) -> ItemWordListBinding
         * function passed to BaseViewHolder.
         */
        return ViewHolder(parent, ItemWordListFactory())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ViewHolder
        val bean = items[position]
        holder.binding.apply {
            // Numbering is one-based, so position 0 shows "1".
            textOne.text = "${position + 1}"
            textThree.text = bean.word
            val replace = bean.trs.replace("\n", " ")
            textTwo.text = replace
            // Visibility is set on every bind because holders are recycled and may carry state
            // from another row.
            textTwo.visibility = View.VISIBLE
            imageOne.visibility = View.GONE
            imageThree.visibility = View.GONE
            // bindingAdapterPosition is read at tap time, so it follows later moves. It is
            // RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
            rootLayout.setOnClickListener { onItemClick(holder.bindingAdapterPosition) }
        }
    }

    data class Bean(val word: String, val trs: String)

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val holder = holder as ViewHolder
        /**
         * With no payloads, the base implementation runs the full onBindViewHolder(holder,
         * position). Otherwise only Pair payloads are applied, and other payload types are
         * ignored.
         */
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            for (payload in payloads) {
                when(payload){
                    is Pair<*, *> -> bindViewHolder(holder, payload.first, payload.second)
                }
            }
        }
    }

    /**
     * Only the key "collect" is handled, and its value must be a Boolean or the cast throws
     * ClassCastException.
     */
    private fun bindViewHolder(holder: ViewHolder, key: Any?, value: Any?) = with(holder){
        when(key){
            "collect" -> binding.imageOne.isSelected = value as Boolean
        }
    }

}
