package com.lorvato.renviro.module.learning.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.lorvato.renviro.R
import com.lorvato.renviro.databinding.DetailsItemTabViewBinding
import com.quasalor.http.bean.SentencesCountBean

/**
 * The example-sentence level tabs ("level count"); a tap selects a tab and reports its level
 * through [listener].
 */
class SentencesCountAdapter() : RecyclerView.Adapter<SentencesCountAdapter.ViewHolder>() {
    var items: List<SentencesCountBean> = emptyList()
    var selectedIndex = 0
    var listener: (String) -> Unit = {}

    /** The older details pages hand in the rows, and hear of a tap with the whole row. */
    constructor(items: List<SentencesCountBean>) : this() {
        this.items = items
    }

    fun interface SelectedListener {
        fun onSelected(bean: SentencesCountBean)
    }

    fun setSelectedListener(selected: SelectedListener) {
        listener = { level -> items.firstOrNull { it.level == level }?.let { selected.onSelected(it) } }
    }

    class ViewHolder(val binding: DetailsItemTabViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.details_item_tab_view, parent, false)
        return ViewHolder(DetailsItemTabViewBinding(view as FrameLayout, view.findViewById(R.id.text)))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = items[position]
        holder.binding.tabText.text = "${bean.level} ${bean.count}"
        holder.binding.tabText.isSelected = position == selectedIndex
        holder.binding.root.setOnClickListener(SentenceCountClickListener(this, holder, bean))
    }
}
