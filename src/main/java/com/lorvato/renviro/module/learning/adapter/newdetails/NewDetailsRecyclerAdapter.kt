/*
 * Shows a word's detail sections as rows of a RecyclerView, where each row is a Data pairing a
 * type code with its payload and a null payload collapses that section. The type code becomes the
 * view type, so onCreateViewHolder picks the holder class from it. The two onBindViewHolder
 * overloads then pick the branch by holder class. A full bind sets up a holder from the row's
 * data. A partial update goes through notifyItemChanged with a PayLoad, which the payload overload
 * applies without a full rebind. The callback properties are copied into holders when they are
 * created, so they must be assigned before the list first lays out.
 */
package com.lorvato.renviro.module.learning.adapter.newdetails

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.quasalor.db.cmmon.table.RoomWordTable
import com.quasalor.http.bean.WordDetailsInfo
import com.lorvato.renviro.data.bean.WordData
import com.lorvato.renviro.databinding.ItemNewDetailsEtymologicalAnalysisBinding
import com.lorvato.renviro.databinding.ItemNewDetailsExampleSentenceBinding
import com.lorvato.renviro.databinding.ItemNewDetailsPieTreeBinding
import com.lorvato.renviro.databinding.ItemNewDetailsStructureBinding
import com.lorvato.renviro.databinding.ItemNewDetailsSummaryExamPointBinding
import com.lorvato.renviro.module.learning.adapter.newdetails.viewholder.BaseInfoViewHolder
import com.lorvato.renviro.module.learning.adapter.newdetails.viewholder.EtymologicalAnalysisViewHolder
import com.lorvato.renviro.module.learning.adapter.newdetails.viewholder.PieTreeViewHolder
import com.lorvato.renviro.module.learning.adapter.newdetails.viewholder.SummaryMinoMexViewHolder
import com.lorvato.renviro.module.learning.adapter.newdetails.viewholder.WordExampleSentenceViewHolder
import com.lorvato.renviro.module.learning.adapter.newdetails.viewholder.WordStructureViewHolder
import com.lorvato.renviro.module.learning.helper.ExampleSentenceRVA
import com.lorvato.renviro.module.learningnew.bean.Details
import minomex.MinoMexItem
import app.log2.Logger.logDebug
import app.view.inflater

/**
 * The list is kept by reference and changed in place by updateEtymologicalAnalysis. coroutineScope
 * is passed only to PieTreeViewHolder, and word only to WordExampleSentenceViewHolder.
 */
class NewDetailsRecyclerAdapter(
    private val coroutineScope: LifecycleCoroutineScope,
    private val word: String,
    private val list: ArrayList<Data>
) : Adapter<ViewHolder>() {
    /**
     * Returns the backing list itself, so any edit made through it skips the notify calls and must
     * be followed by one.
     */
    val items: ArrayList<Data> get() = list

    /**
     * These values serve as both Data.type and the view type, and TYPE_ETYMOLOGY_ANALYSIS is also
     * used as an insertion index in updateEtymologicalAnalysis.
     */
    companion object {
        const val TYPE_STRUCTURE = 0
        const val TYPE_ETYMOLOGY_ANALYSIS = 1
        const val TYPE_EXAM_FOCUS_AND_SUMMARY = 2
        const val TYPE_PIE_TREE = 3
        const val TYPE_EXAMPLE_SENTENCES = 4
    }


    /**
     * Each lambda is read once in onCreateViewHolder, so reassigning it later does not reach
     * holders that already exist. The wiring is onItemClick to onTagClick, onPieSelected to
     * onDataClick, onTreeClick to the pie holder's onPieSelected, onSentenceClick to
     * onTypeSelected, and onStructureAction to the example holder's onLoadMore.
     */
    var onItemClick: (String) -> Unit = { }
    var onSentenceClick: (String) -> Unit = { }
    var onTreeClick: (String) -> Unit = { }
    var onPieSelected: (MinoMexItem.MeaningItem) -> Unit = { }
    var onSummaryAction: () -> Unit = {}
    var onEtymologyAction: () -> Unit = {}
    var onExampleAction: () -> Unit = {}
    var onStructureAction: () -> Unit = {}

    /**
     * type is the key that findPositionByType searches. data is null for a collapsed section,
     * otherwise it is the value the matching holder branch expects.
     */
    data class Data(val type: Int, val data: Any?)

    /**
     * Partial-update payload passed to notifyItemChanged.
     */
    data class PayLoad(val action: String, val data: Any?)

    /**
     * When payloads is empty, super runs the two-argument overload as a full bind. Otherwise every
     * PayLoad entry is applied in order, because several notifyItemChanged calls may arrive merged
     * into one list. Entries that are not PayLoad, and actions not listed, are ignored.
     */
    override fun onBindViewHolder(
        holder: ViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        for (i in payloads) {
            if (i is PayLoad) {
                when (holder) {
                    is BaseInfoViewHolder -> {
                        when (i.action) {
                            "set_data" -> {
                                when (i.data) {
                                    // BaseInfoViewHolder is never created by onCreateViewHolder
                                    is WordDetailsInfo -> throw NullPointerException()
                                }
                            }
                        }
                    }

                    is WordStructureViewHolder -> {
                        when (i.action) {
                            "set_data" -> {
                                // This receives the payload as is, including null, with no
                                // collapse.
                                holder.bindStructures(i.data)
                            }
                        }
                    }

                    is SummaryMinoMexViewHolder -> {
                        when (i.action) {
                            "set_data" -> {
                                // "set_data" for this holder expects a
                                // SummaryMinoMexViewHolder.State2, and any other non-null value
                                // throws ClassCastException.
                                holder.render(i.data as SummaryMinoMexViewHolder.State2)
                            }
                        }
                    }

                    is EtymologicalAnalysisViewHolder -> {
                        when (i.action) {
                            "set_data" -> {
                                holder.render(i.data as EtymologicalAnalysisViewHolder.State2)
                            }
                        }
                    }

                    is WordExampleSentenceViewHolder -> {
                        logDebug("onPayload: $i")
                        // Both actions pass the same State2 to bindState, so they differ only in
                        // name here.
                        when (i.action) {
                            "set_example_list_data" -> {
                                holder.bindState(i.data as WordExampleSentenceViewHolder.State2)
                            }

                            "set_tab_bar" -> {
                                holder.bindState(i.data as WordExampleSentenceViewHolder.State2)
                            }
                        }
                    }

                    is PieTreeViewHolder -> {
                        logDebug("bean: $i")
                        when (i.action) {
                            "request_data" -> {
                                (i.data as? Pair<*, *>)?.let {
                                    holder.expand()
                                    holder.bind(it.first as String, it.second as List<String>)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Full bind, chosen by holder class rather than item.type. Non-null data that fits no inner
     * branch leaves the holder as it was, and EmptyHolder matches nothing.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        val data = item.data
        when (holder) {
            is WordStructureViewHolder -> {
                holder.bindStructures(data)
            }

            is BaseInfoViewHolder -> {
                when (data) {
                    null -> holder.collapse()
                    else -> {
                        holder.expand()
                        // BaseInfoViewHolder is never created by onCreateViewHolder
                        when (data) {
                            is Details.PhraseData -> {
                                throw NullPointerException()
                            }

                            is WordData -> {
                                throw NullPointerException()
                            }

                            is RoomWordTable -> {
                                throw NullPointerException()
                            }

                            is WordDetailsInfo -> {
                                throw NullPointerException()
                            }
                        }
                    }
                }
            }

            is SummaryMinoMexViewHolder -> {
                // Null collapses the section, a State2 expands and renders it, and any other value
                // changes nothing.
                when (data) {
                    null -> holder.collapse()
                    is SummaryMinoMexViewHolder.State2 -> {
                        holder.expand()
                        holder.render(data)
                    }
                }
            }

            is EtymologicalAnalysisViewHolder -> {
                when (data) {
                    null -> holder.collapse()
                    is EtymologicalAnalysisViewHolder.State2 -> {
                        holder.render(data)
                    }
                }
            }

            is WordExampleSentenceViewHolder -> {
                when (data) {
                    null -> holder.collapse()
                    is WordExampleSentenceViewHolder.State2 -> {
                        holder.expand()
                        logDebug("onBind: $data")
                        val binding = holder.binding
                        // The click listeners are set again on every full bind, replacing the old
                        // ones instead of adding to them. sourceText calls the holder's onRetry,
                        // which holds onExampleAction from creation time.
                        binding.sourceText.setOnClickListener { holder.onRetry() }
                        binding.contentLayout.visibility = View.GONE
                        val recyclerView = binding.secondList
                        // the error state shows the retry text instead of the sentence list
                        val isError = data is WordExampleSentenceViewHolder.State2.NetError
                        // For example, a NetError state hides the sentence list and shows the
                        // retry text, and every other State2 does the reverse.
                        recyclerView.visibility = if (isError) View.GONE else View.VISIBLE
                        binding.sourceText.visibility = if (isError) View.VISIBLE else View.GONE
                        // Every full bind builds a new ExampleSentenceRVA over holder.sentences.
                        recyclerView.adapter = ExampleSentenceRVA(holder.sentences)
                        binding.translationText.setOnClickListener { holder.onLoadMore() }
                        holder.bindState(data)
                    }
                }
            }

            is PieTreeViewHolder -> {
                logDebug("PieTreeViewHolder: $data")
                logDebug("bean: $data")
                when (data) {
                    null -> holder.collapse()
                    is Pair<*, *> -> {
                        holder.expand()
                        data.let {
                            logDebug("bean: $it")
                            // The same Pair<String, List<String>> contract holds as in the payload
                            // path, and mismatched element types throw here.
                            holder.bind(it.first as String, it.second as List<String>)
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Because this returns Data.type, onCreateViewHolder receives the TYPE_ constants directly.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].type
    }

    /**
     * This is a linear scan that returns the index of the first row with the given type, or -1 if
     * there is none. When types repeat, only the first match is found.
     */
    fun findPositionByType(type: Int): Int {
        var i = 0
        list.forEach {
            if (it.type == type) {
                return i
            }
            i++
        }
        return -1
    }

    /**
     * An existing row gets a copy with the same type and the new content, then a "set_data"
     * payload so the holder only re-renders. With no such row, the content is inserted at index 1,
     * which needs at least one row already there. For example, [structure] becomes [structure,
     * etymology], but an empty list throws IndexOutOfBoundsException.
     */
    fun updateEtymologicalAnalysis(content: EtymologicalAnalysisViewHolder.State2) {
        logDebug("updateEtymologicalAnalysis: $content")
        val p = findPositionByType(TYPE_ETYMOLOGY_ANALYSIS)
        if (p > -1) {
            // The list is updated before notifying, so a full rebind triggered instead of the
            // payload path still reads the new content.
            list[p] = list[p].copy(data = content)
            notifyItemChanged(p, PayLoad("set_data", content))
        } else {
            list.add(TYPE_ETYMOLOGY_ANALYSIS, Data(TYPE_ETYMOLOGY_ANALYSIS, content))
            notifyItemInserted(TYPE_ETYMOLOGY_ANALYSIS)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // Every known type returns from its own branch, and only unknown types reach the code
        // after the when.
        when (viewType) {
            TYPE_STRUCTURE -> {
                val inflater = parent.inflater
                return WordStructureViewHolder(
                    ItemNewDetailsStructureBinding.inflate(inflater, parent, false)
                )
            }

            TYPE_ETYMOLOGY_ANALYSIS -> {
                val inflater = parent.inflater
                return EtymologicalAnalysisViewHolder(
                    ItemNewDetailsEtymologicalAnalysisBinding.inflate(
                        inflater, parent, false
                    )
                ).apply {
                    // This captures the lambda held at this moment, so assigning onEtymologyAction
                    // later leaves this holder with the old one.
                    onRetry = this@NewDetailsRecyclerAdapter.onEtymologyAction
                }
            }

            TYPE_EXAM_FOCUS_AND_SUMMARY -> {
                val inflater = parent.inflater
                return SummaryMinoMexViewHolder(
                    ItemNewDetailsSummaryExamPointBinding.inflate(
                        inflater, parent, false
                    )
                ).apply {
                    this.onTagClick = this@NewDetailsRecyclerAdapter.onItemClick
                    this.onDataClick = this@NewDetailsRecyclerAdapter.onPieSelected
                    this.onRetry = this@NewDetailsRecyclerAdapter.onSummaryAction
                }
            }

            TYPE_PIE_TREE -> {
                val inflater = parent.inflater
                return PieTreeViewHolder(
                    coroutineScope,
                    ItemNewDetailsPieTreeBinding.inflate(inflater, parent, false)
                ).apply {
                    // The pie holder's selection callback is wired to onTreeClick, not to the
                    // adapter's onPieSelected.
                    this.onPieSelected = this@NewDetailsRecyclerAdapter.onTreeClick
                }
            }

            TYPE_EXAMPLE_SENTENCES -> {
                val inflater = parent.inflater
                return WordExampleSentenceViewHolder(
                    word,
                    ItemNewDetailsExampleSentenceBinding.inflate(inflater, parent, false)
                ).apply {
                    this.onTypeSelected = this@NewDetailsRecyclerAdapter.onSentenceClick
                    this.onRetry = this@NewDetailsRecyclerAdapter.onExampleAction
                    // The "load more" click on the example list calls whatever onStructureAction
                    // holds when the holder is created.
                    this.onLoadMore = this@NewDetailsRecyclerAdapter.onStructureAction
                }
            }
        }
        // An unknown view type, such as 5, gets a zero-size blank View, so a bad row takes up no
        // space and no bind branch touches it.
        val context = parent.context
        return EmptyHolder(View(context).apply {
            layoutParams = ViewGroup.LayoutParams(0, 0)
        })
    }

    /**
     * This is a placeholder holder with no binding logic.
     */
    class EmptyHolder(itemView: View) : ViewHolder(itemView)
}
