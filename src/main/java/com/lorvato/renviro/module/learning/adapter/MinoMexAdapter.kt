/*
 * RecyclerView adapter over a mixed MinoMexItem list. RawItem rows appear as titles, MeaningItem
 * rows as clickable one-line entries, and TextItem rows in a warning layout. getItemViewType maps
 * each subtype to a number, and onCreateViewHolder inflates the layout for that number.
 * onBindViewHolder then casts the item back to fill the view. Clicks on meaning rows go through
 * ExamFocusClickListener, which receives this adapter and the item.
 */
package com.lorvato.renviro.module.learning.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media.R
import androidx.recyclerview.widget.RecyclerView
import app.book.callback.IndexedLambda
import com.lorvato.renviro.R as AppR
import minomex.MinoMexItem
import listener.ExamFocusClickListener

class MinoMexAdapter(val list: ArrayList<MinoMexItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Default handler until a caller assigns its own.
     */
    var onItemClick: (MinoMexItem.MeaningItem) -> Unit = IndexedLambda(1)

    class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // The id comes from androidx.media's R, imported as R, while layouts use AppR. The !!
        // throws when the holder is created if the layout lacks that id.
        val textView = view.findViewById<TextView>(R.id.text)!!
    }

    class ContentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView = view.findViewById<TextView>(R.id.text)!!
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * No else branch is needed because these three subtypes cover MinoMexItem. The numbers 1 to 3
     * must match onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when(list[position]) {
            is MinoMexItem.RawItem -> 1
            is MinoMexItem.MeaningItem -> 2
            is MinoMexItem.TextItem -> 3
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        if (holder is TitleViewHolder) {
            (item as? MinoMexItem.RawItem)?.let {
                holder.textView.text = it.value
                holder.itemView.setOnClickListener(null)
            }
        } else if (holder is ContentViewHolder) {
            (item as? MinoMexItem.MeaningItem)?.let {
                holder.itemView.setOnClickListener(ExamFocusClickListener(this, it))
                holder.textView.apply {
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    // Shows the phrase, its translation and then the year in parentheses, all kept
                    // to one line with a trailing ellipsis.
                    text = String.format("%s %s (%d)", it.meaning.phrase, it.meaning.phraseTrans, it.meaning.year)
                }
            }
            (item as? MinoMexItem.TextItem)?.let { holder.textView.text = it.text }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            1 -> TitleViewHolder(LayoutInflater.from(parent.context).inflate(AppR.layout.item_exam_title_single, parent, false))
            2 -> ContentViewHolder(LayoutInflater.from(parent.context).inflate(AppR.layout.item_exam_content_underline, parent, false))
            3 -> ContentViewHolder(LayoutInflater.from(parent.context).inflate(AppR.layout.item_warn, parent, false))
            else -> throw IllegalStateException("")
        }
    }
}
