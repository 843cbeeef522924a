/*
 * Fills the word-structure card from a list of WordStructBean entries, collapsing it when there is
 * nothing to show and otherwise rebuilding its rows.
 */
package com.lorvato.renviro.module.learning.adapter.newdetails.viewholder

import app.view.inflater
import com.quasalor.http.bean.WordStructBean
import com.lorvato.renviro.databinding.DetailsItemLineTextBinding
import com.lorvato.renviro.databinding.DetailsItemPointTextBinding
import com.lorvato.renviro.databinding.ItemNewDetailsStructureBinding

class WordStructureViewHolder(val binding: ItemNewDetailsStructureBinding) :
    DetailsItemBaseViewHolder(binding.root) {

    fun bindStructures(o: Any?) {
        // Anything that is not a List, or null, becomes null here and collapses the card.
        val data = o as? List<WordStructBean>
        if (data.isNullOrEmpty()) {
            collapse()
        } else {
            expand()
            // Old rows are removed first so that binding again does not duplicate them.
            binding.linearContent.removeAllViews()
            data.forEach { w ->
                val root = binding.root
                val linearLayout = binding.linearContent
                // Every entry gets a derive row; structure and explanation add rows only when
                // non-empty, so an entry with empty structure yields two rows.
                DetailsItemPointTextBinding.inflate(root.inflater, linearLayout, true).textView.text = w.derive
                if (w.structure.isNotEmpty()) {
                    DetailsItemLineTextBinding.inflate(root.inflater, linearLayout, true).textView.text =
                        w.structure
                }
                if (w.explanation.isNotEmpty()) {
                    DetailsItemLineTextBinding.inflate(root.inflater, linearLayout, true).textView.text =
                        w.explanation
                }
            }
        }
    }
}
