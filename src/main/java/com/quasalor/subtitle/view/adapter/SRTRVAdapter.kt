/*
 * Shows subtitle lines as an English row, a Chinese row or both, chosen by viewType, and
 * highlights the row at selectedPosition. A full bind sets text size, visibility, text and
 * highlight, then attaches word-select and debounced item-click handlers that are given this
 * adapter. A partial bind with the "status" payload only recolours the row, so notifying a row
 * with that payload after selectedPosition changes redraws its highlight without resetting its
 * text.
 */
package com.quasalor.subtitle.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasalor.common.view.WordSelectTextView
import com.quasalor.subtitle.R
import com.quasalor.subtitle.SubtitleViewType
import app.ui.list.ItemClickHandler
import app.ui.list.LogStringAction
import app.ui.list.PieWordBindingFactory
import list.WordSelectCallback
import srt.SubtitleLine
import app.view.layoutInflater
import app.view.setDebouncedClickListener

class SRTRVAdapter(val subtitles: ArrayList<SubtitleLine>, var viewType: SubtitleViewType) :
    RecyclerView.Adapter<SRTRVAdapter.ViewHolder>() {
    /**
     * This size is applied to both text views on each full bind, so a change shows only on rows
     * bound afterwards or notified without a payload.
     */
    var textSize: Float = 14f
    var onChineseClick: (Int) -> Any? = PieWordBindingFactory(0)
    var onEnglishClick: (Boolean) -> Unit = LogStringAction(0)
    /**
     * This is the index of the highlighted row; it starts at NO_POSITION, so no row with a valid
     * position is highlighted until it is set.
     */
    var selectedPosition = RecyclerView.NO_POSITION
    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val englishText: WordSelectTextView = view.findViewById(R.id.tv_en)
        val line = view.findViewById<View>(R.id.line)
        val chineseText: TextView = view.findViewById(R.id.tv_zh)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = parent.context.layoutInflater.inflate(R.layout.view_srt_item, parent, false)
        return ViewHolder(itemView)
    }

    /**
     * Payloads other than "status" are ignored, and an empty list falls through to the full bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            for (o in payloads) {
                if (o == "status") {
                    val context = holder.itemView.context
                    // The check uses adapterPosition rather than the position argument, and the
                    // two can differ while updates are pending.
                    val isSelected = selectedPosition == holder.adapterPosition
                    applyHighlight(isSelected,context, holder)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val isSelected = selectedPosition == holder.adapterPosition
        val englishText = holder.englishText
        englishText.textSize = textSize
        val chineseText = holder.chineseText
        chineseText.textSize = textSize
        // Position indexes subtitles directly, so changes to subtitles need a matching notify
        // call.
        val line = subtitles[position]
        //初始化ui
        when (viewType) {
            SubtitleViewType.CHINESE -> {
                // Only the visible view gets new text, so a hidden view keeps whatever text it had
                // from an earlier binding.
                englishText.visibility = View.GONE
                chineseText.visibility = View.VISIBLE
                chineseText.setText(line.chinese)
            }

            SubtitleViewType.ENGLISH -> {
                englishText.visibility = View.VISIBLE
                chineseText.visibility = View.GONE
                englishText.setText(line.english)
            }

            SubtitleViewType.ENGLISH_CHINESE -> {
                englishText.visibility = View.VISIBLE
                chineseText.visibility = View.VISIBLE
                englishText.setText(line.english)
                chineseText.setText(line.chinese)
            }
        }
        // This runs on every full bind, so a recycled holder never keeps another row's colour or
        // line view.
        applyHighlight(isSelected,context, holder)
        //设置英文的点击回调
        englishText.callback = WordSelectCallback(this)
        // Nothing else turns word selection on: a tap on a word of the line looks it up.
        englishText.selectEnabled = true
        //设置整个item的点击
        holder.itemView.setDebouncedClickListener(200L, ItemClickHandler(this, holder))
    }

    override fun getItemCount(): Int {
        return subtitles.size
    }

    companion object {

        /**
         * 更新UI
         */
        fun applyHighlight(
            isSelected: Boolean,
            context: Context,
            holder: ViewHolder,
        ) {
            // Selected rows get titleTextColor on both texts and show the line view; other rows
            // get bodyTextColor, with the line view GONE so it takes no space.
            val textColor = if (isSelected) {
                context.getColor(R.color.titleTextColor)
            } else {
                context.getColor(R.color.bodyTextColor)
            }
            holder.line.visibility = if (isSelected) View.VISIBLE else View.GONE
            holder.englishText.setTextColor(textColor)
            holder.chineseText.setTextColor(textColor)
        }
    }
}
