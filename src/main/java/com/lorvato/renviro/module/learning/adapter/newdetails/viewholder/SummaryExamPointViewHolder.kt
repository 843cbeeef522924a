/*
 * Binds one list row that shows tabs and a list of items for the selected tag. Each onBind call
 * gets a ViewState from the caller, marks the tab whose view tag matches the state's tag as
 * selected, and fills the shared items list for a freshly created MinoMexAdapter. The caller
 * supplies callbacks for tab selection, content taps and refresh before binding. A NetError state
 * swaps the tabs and list group for a tappable title that asks for a refresh.
 */
package com.lorvato.renviro.module.learning.adapter.newdetails.viewholder

import android.view.View
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lorvato.renviro.databinding.ItemNewDetailsSummaryExamPointBinding
import com.lorvato.renviro.module.learning.adapter.MinoMexAdapter
import session.UserSession
import app.log2.Logger
import minomex.MinoMexItem

class SummaryExamPointViewHolder(val binding: ItemNewDetailsSummaryExamPointBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Every variant carries the tag of the tab to highlight; only Data and Error put content into
     * the list.
     */
    sealed class ViewState {
        data class Empty(val tag: String) : ViewState()
        data class Error(val tag: String, val msg: String) : ViewState()
        data class NetError(val tag: String, val msg: String = "") : ViewState()
        data class Data(val tag: String, val data: ArrayList<MinoMexItem>) : ViewState()
    }

    companion object {
        const val initialIndex = 0
    }

    /**
     * One list is reused across binds and handed to each new adapter, so it is cleared at the
     * start of every bind.
     */
    private val items = arrayListOf<MinoMexItem>()
    var selectedCall: ((String) -> Unit) = {}
    var onContentClick: ((MinoMexItem.MeaningItem) -> Unit) = {}
    var refreshClick: (() -> Unit) = {}

    fun onBind(state: ViewState) {
        Logger.logDebug(hashCode().toString() + "" + state)
        items.clear()

        binding.titleText.setOnClickListener {
            refreshClick.invoke()
        }
        // Every child loses its selection first, so a tag with no matching view leaves no tab
        // selected; clicks report the child's tag, which must be a String.
        binding.linearContainer.children.forEach {
            it.isSelected = false
            it.setOnClickListener { v ->
                selectView(v)
                selectedCall.invoke(v.tag as String)
            }
        }

        val minoMexAdapter = MinoMexAdapter(items)
        minoMexAdapter.onItemClick = {
            onContentClick.invoke(it)
        }

        val isNetError = state is ViewState.NetError
        binding.groupView.isGone = isNetError
        binding.titleText.isGone = !isNetError
        // The overlay stays hidden in every state except Data; the empty listener makes it
        // clickable so taps on it are not passed to views behind it.
        binding.frameContainer.isVisible = false
        binding.frameContainer.setOnClickListener { }
        val recyclerView = binding.recyclerList
        when (state) {
            is ViewState.Data -> {
                selectTag(state.tag)
                items.clear()
                items.addAll(state.data)
                // A fixed hint text item is always appended after the data rows.
                items.add(MinoMexItem.TextItem("点击短语可查看对应例句"))
                recyclerView.adapter = minoMexAdapter
                val user = UserSession.loadUser()
                // A null user counts as unpaid, so the overlay shows unless isPay is exactly true.
                binding.frameContainer.isVisible = user?.isPay != true
            }

            is ViewState.Empty -> {
                selectTag(state.tag)
                items.clear()
                recyclerView.adapter = minoMexAdapter

            }

            is ViewState.Error -> {
                selectTag(state.tag)
                items.clear()
                items.add(MinoMexItem.TextItem(state.msg))
                recyclerView.adapter = minoMexAdapter

            }

            is ViewState.NetError -> {
                selectTag(state.tag)
                items.clear()
                recyclerView.adapter = minoMexAdapter
            }
        }
    }

    /**
     * Marks at most one child as selected; passing null or a view outside the container clears
     * every selection.
     */
    fun selectView(v: View?) {
        binding.linearContainer.children.forEach {
            it.isSelected = it == v
        }
    }

    private fun selectTag(tag: String) {
        val view = binding.linearContainer.findViewWithTag<View>(tag)
        if (view != null) {
            selectView(view)
        }
    }
}
