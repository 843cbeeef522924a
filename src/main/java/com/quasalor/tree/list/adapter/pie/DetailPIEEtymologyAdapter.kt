/*
 * Shows the detail view of PIE etymologies. Each etymology is a header row holding a nested
 * DetailDerivedWordRootAdapter of its derived word roots. The header's title optionally adds the
 * etymology's meaning, depending on TreeViewConfig. The word and derived-root click handlers are
 * passed down to the nested adapters, and each derived root row starts expanded when it already
 * has words.
 */
package com.quasalor.tree.list.adapter.pie

import android.graphics.Typeface
import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.view.inflater
import com.quasalor.http.bean.TreeResponseBean
import com.quasalor.tree.databinding.DetailsTreeItemPieEtymologyBinding
import com.quasalor.tree.list.adapter.pie.DetailDerivedWordRootAdapter.DerivedWordContent
import com.quasalor.tree.list.view.DerivedWordRootForwarder
import com.quasalor.tree.list.view.DetailClickHandler
import com.quasalor.tree.list.view.ItemClickHandler
import config.treeview.TreeViewConfig

/**
 *@description: PIE词根列表Adapter
 */
class DetailPIEEtymologyAdapter(
    val items: ArrayList<PieEtymologyContent>,
    val wordClick: DetailClickHandler,
    val pieEtymologyClick: ItemClickHandler,
    val derivedWordRootClick: DerivedWordRootForwarder
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val pie = items[position].content
        // The copy means the nested adapter never shares the bean's own list.
        val derivedWordContent = ArrayList(pie.contentList)

        holder.binding.apply {
            var title = pie.key.run {
                if (startsWith("")) {
                    this
                } else {
                    "" + this
                }
            }

            // The meaning is appended only when the view config allows it, and a null meaning adds
            // nothing.
            if (TreeViewConfig.isShowPieMeaning()) {
                title += "" + (pie.chineseMeaning ?: "")
            }
            text.let {
                it.setLines(1)
                it.ellipsize = TextUtils.TruncateAt.END
                it.text = "以下词根源于：$title"
                // The header is marked selected only when this etymology has at least one derived
                // word root.
                text.isSelected = derivedWordContent.isNotEmpty()
            }
            val pieEtymologyClickListener = PieEtymologyClickListener(this@DetailPIEEtymologyAdapter, pie)
            tvDetail.setOnClickListener(pieEtymologyClickListener)

            val derivedWordAdapter = DetailDerivedWordRootAdapter(
                pie.key,
                ArrayList<DerivedWordContent>(derivedWordContent.map { DerivedWordContent(it.contentList.isNotEmpty(), it) }
                ),
                wordClick,
                derivedWordRootClick
            )
            recyclerView.apply {
                adapter = derivedWordAdapter
                layoutManager = LinearLayoutManager(root.context)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(DetailsTreeItemPieEtymologyBinding.inflate(parent.inflater, parent, false))
    }

    class ViewHolder(val binding: DetailsTreeItemPieEtymologyBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.text.apply {
                // A layout pass is requested on the parent so it measures the text again after the
                // typeface change.
                typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                (parent as ViewGroup).requestLayout()
            }
        }

    }

    /**
     * The item is always shown expanded, so the flag is a constant folded into hashCode and
     * toString. Equality still comes from content alone, which keeps it consistent with hashCode.
     */
    data class PieEtymologyContent(val content: TreeResponseBean.Classification2.PIEetymology) {
        // this item is always shown expanded
        override fun hashCode(): Int = true.hashCode() * 31 + content.hashCode()

        override fun toString(): String = "Content(isExpanded=true, content=$content)"
    }
}
