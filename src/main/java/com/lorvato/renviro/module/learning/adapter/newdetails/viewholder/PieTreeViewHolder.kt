/*
 * Shows a tree view for a word and its list of PIE strings, with a tab list above it. bind with an
 * empty list shows only the title text. Otherwise it builds a TabAdapter, wires the tree's click
 * callbacks and calls initData with the coroutine scope, the last entry and the word. Tab clicks
 * go through PieSelectLambda, built with this holder and the word. onPieClick forwards a word to
 * the replaceable onPieSelected lambda.
 */
package com.lorvato.renviro.module.learning.adapter.newdetails.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleCoroutineScope
import com.lorvato.renviro.R
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.renviro.ui.LoginTabLambda
import app.renviro.ui.PieDetailLambda
import app.renviro.ui.PieSelectLambda
import com.quasalor.tree.list.adapter.pie.PieTabClickListener
import com.lorvato.renviro.databinding.DetailsItemTabViewBinding
import com.lorvato.renviro.databinding.ItemNewDetailsPieTreeBinding
import com.lorvato.renviro.module.details.DetailsClickAction
import com.lorvato.renviro.module.details.NoOpPieTreeAction
import regex.MatchGroupHandler
import app.view.inflater

@StabilityInferred(parameters = 0)
class PieTreeViewHolder(
    val coroutineScope: LifecycleCoroutineScope,
    val binding: ItemNewDetailsPieTreeBinding
) : DetailsItemBaseViewHolder(binding.root) {

    /**
     * Callers replace this lambda; within this class only onPieClick invokes it.
     */
    var onPieSelected: (String) -> Unit = NoOpPieTreeAction(1)

    fun onPieClick(word: String) {
        onPieSelected.invoke(word)
    }

    fun bind(word: String, pies: List<String>) {


        // With no entries there is nothing to load, so the tree is hidden and bind returns before
        // any adapter or callback is set.
        if (pies.isEmpty()) {
            binding.titleText.visibility = View.VISIBLE
            binding.treeView.visibility = View.GONE
            return
        }

        // A new adapter is built on every bind; the last tab, whose tree is shown, starts selected.
        val adapter = TabAdapter(pies)
        // This index must match the entry passed to initData below; with three entries, both use
        // position 2.
        adapter.selectedPosition = pies.lastIndex
        adapter.onItemClick = PieSelectLambda(this, word)
        binding.listView.adapter = adapter
        binding.titleText.visibility = View.GONE
        binding.treeView.visibility = View.VISIBLE
        binding.treeView.apply {
            pieClick = DetailsClickAction(binding.treeView, 1)
            derivedWordRootClick = PieDetailLambda(binding.treeView)
            // Each call creates a fresh LoginTabLambda with this holder and index 0, rather than
            // keeping one instance.
            wordClick = { LoginTabLambda(this@PieTreeViewHolder, 0).invoke(it) }
        }

        val detailTreeListView = binding.treeView

        // initData runs only after the click callbacks are assigned, and it gets the
        // lifecycle-bound scope.
        detailTreeListView.initData(coroutineScope, pies.last(), word)

    }

    /**
     * onBindViewHolder is the only place that reads selectedPosition, so a later change shows up
     * only after a rebind.
     */
    class TabAdapter(val pies: List<String>) : RecyclerView.Adapter<TabAdapter.ViewHolder>() {
        var selectedPosition: Int = 0
        var onItemClick: (String) -> Any? = MatchGroupHandler(1)

        override fun getItemCount(): Int {
            return pies.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val binding = holder.binding
            // Each tab shows its entry prefixed with "PIE", and only the tab at selectedPosition
            // is marked selected.
            binding.tabText.text = "PIE${pies[position]}"
            binding.tabText.isSelected = position == selectedPosition
            binding.root.setOnClickListener(PieTabClickListener(this, holder, 1))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // The binding is built by hand: the root must be a FrameLayout that contains
            // R.id.text, or the cast or the explicit NullPointerException fails.
            val view = parent.inflater.inflate(R.layout.details_item_tab_view, parent, false)
            val textView = ViewBindings.findChildViewById<TextView>(view, R.id.text)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.text))
            val binding = DetailsItemTabViewBinding(view as FrameLayout, textView)
            return ViewHolder(binding)
        }

        class ViewHolder(val binding: DetailsItemTabViewBinding) : RecyclerView.ViewHolder(binding.root)


    }
}
