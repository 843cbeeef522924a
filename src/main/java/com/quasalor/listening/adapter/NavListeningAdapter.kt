package com.quasalor.listening.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listening.ui.ContentClickLambda
import app.listening.ui.ContentPositionLambda
import app.listening.ui.ListeningSection
import app.view.inflater
import com.quasalor.listening.databinding.RvItemNavSectionListBinding
import com.quasalor.listening.net.bean.ListeningContentBean

/**
 * The listening tab's list: the category head view (once set) at position 0, then one row per dated
 * section with its articles. onItemClick gets the section index and the tapped article.
 */
class NavListeningAdapter(val groups: List<ListeningSection>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var headView: View? = null

    var onItemClick: (Int, ListeningContentBean) -> Any? = ContentPositionLambda()

    private val headCount: Int
        get() = if (headView != null) 1 else 0

    class HeadHolder(view: View) : RecyclerView.ViewHolder(view)

    class SectionHolder(val binding: RvItemNavSectionListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = headCount + groups.size

    override fun getItemViewType(position: Int): Int = if (position < headCount) TYPE_HEAD else TYPE_SECTION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_HEAD) {
            // A holder of its own; the current head view is put into it on bind, since a refresh
            // replaces the head view.
            val container = FrameLayout(parent.context)
            container.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return HeadHolder(container)
        }
        val binding = RvItemNavSectionListBinding.inflate(parent.inflater, parent, false)
        binding.listRecycler.layoutManager = LinearLayoutManager(parent.context)
        return SectionHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeadHolder) {
            val container = holder.itemView as FrameLayout
            val head = headView ?: return
            if (container.getChildAt(0) !== head) {
                container.removeAllViews()
                (head.parent as? ViewGroup)?.removeView(head)
                container.addView(head)
            }
            return
        }
        if (holder !is SectionHolder) return
        val groupPos = position - headCount
        val section = groups[groupPos]
        holder.binding.titleText.text = section.title
        holder.binding.moreText.visibility = View.GONE
        holder.binding.listRecycler.adapter = NavSectionContentAdapter(section.items).apply {
            onContentClick = ContentClickLambda(this@NavListeningAdapter, groupPos)
        }
    }

    companion object {
        const val TYPE_HEAD = 0
        const val TYPE_SECTION = 1
    }
}
