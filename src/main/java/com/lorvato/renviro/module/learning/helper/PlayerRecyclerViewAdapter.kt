/*
 * Shows PlayerItem entries as word rows, hiding the phonetic, meaning and example lines when they
 * are empty. Every field of the row at selectedPosition is coloured text_bold, and all other rows
 * use text_main. selectPosition moves the selection and notifies the affected rows. A "status"
 * payload makes the payload-aware onBindViewHolder redo only the colours. A bind without payloads
 * runs the two-argument onBindViewHolder, which also ends in updateItemColors.
 */
package com.lorvato.renviro.module.learning.helper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorvato.renviro.R

class PlayerRecyclerViewAdapter(val context: Context, val items: ArrayList<PlayerItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts at 0, so the first row is drawn as selected until selectPosition is called; the value
     * is not checked against the list size.
     */
    var selectedPosition = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_abc_recycler_view_word, parent, false)
        val holder = PlayerViewHolder(itemView)
        // The holder's lateinit view fields are only filled here, so a holder is usable only after
        // this block.
        holder.apply {
            wordView = itemView.findViewById<TextView>(R.id.txt_word)
            phoneticView = itemView.findViewById<TextView>(R.id.txt_phonetic)
            meaningView = itemView.findViewById<TextView>(R.id.txt_meaning)
            exampleView = itemView.findViewById<TextView>(R.id.txt_example)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val word = items[position]
        holder as PlayerViewHolder
        val phonetic = word.phonetic
        holder.wordView.text = word.word
        holder.phoneticView.text = phonetic
        // Empty fields are set to GONE and non-empty ones back to VISIBLE, so a recycled row never
        // keeps another item's visibility.
        holder.phoneticView.visibility = if (phonetic.isNotEmpty()) View.VISIBLE else View.GONE
        val meaning = word.meaning
        holder.meaningView.text = meaning
        holder.meaningView.visibility = if (meaning.isNotEmpty()) View.VISIBLE else View.GONE
        val holderExample = word.example
        holder.exampleView.text = holderExample
        holder.exampleView.visibility = if (holderExample.isNotEmpty()) View.VISIBLE else View.GONE
        // Colours are reapplied on every full bind because a recycled holder may still carry the
        // selected colour from another position.
        updateItemColors(position, holder)
    }

    /**
     * The neighbours get a full rebind and the new position gets only a "status" colour refresh.
     * The old selection also gets a "status" colour refresh.
     */
    fun selectPosition(position: Int) {
        // Example with 5 items, moving from 1 to 3: rows 1 and 3 get "status", and rows 2 and 4
        // get a full rebind. Selecting 0 skips the previous-row call, and selecting 4 skips the
        // next-row call.
        val oldPosition = this.selectedPosition
        this.selectedPosition = position
        if (oldPosition != position) {
            this.notifyItemChanged(oldPosition, "status")
        }
        if (position > 0) {
            this.notifyItemChanged(position - 1)
        }
        if (position < items.size - 1) {
            this.notifyItemChanged(position + 1)
        }
        this.notifyItemChanged(position, "status")
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder as PlayerViewHolder
        if (payloads.isEmpty()) {
            // With no payload, the base class forwards to the two-argument onBindViewHolder for a
            // full bind.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Payloads other than "status" are ignored; if several "status" payloads arrive
            // together, the colours are simply reapplied once per payload.
            payloads.forEach {
                if (it is String && it == "status") {
                    updateItemColors(position, holder)
                }
            }
        }
    }

    /**
     * Chooses one colour for all four fields by comparing position with selectedPosition; both
     * bind paths call it.
     */
    fun updateItemColors(position: Int, holder: PlayerViewHolder) {
        val context = this.context
        if (position == selectedPosition) {
            // 选中状态
            holder.wordView.setTextColor(context.getColor(R.color.text_bold))
            holder.phoneticView.setTextColor(context.getColor(R.color.text_bold))
            holder.meaningView.setTextColor(context.getColor(R.color.text_bold))
            holder.exampleView.setTextColor(context.getColor(R.color.text_bold))
        } else {
            // 非选中状态
            holder.wordView.setTextColor(context.getColor(R.color.text_main))
            holder.phoneticView.setTextColor(context.getColor(R.color.text_main))
            holder.meaningView.setTextColor(context.getColor(R.color.text_main))
            holder.exampleView.setTextColor(context.getColor(R.color.text_main))
        }
    }

    /**
     * All four fields are lateinit and read on bind, so each must be assigned, even an empty
     * string, before the item reaches the adapter.
     */
    class PlayerItem {
        lateinit var word: String
        lateinit var phonetic: String
        lateinit var meaning: String
        lateinit var example: String
    }

    /**
     * Its fields are filled by onCreateViewHolder, not by this constructor.
     */
    inner class PlayerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var wordView: TextView
        lateinit var phoneticView: TextView
        lateinit var meaningView: TextView
        lateinit var exampleView: TextView
    }
}
