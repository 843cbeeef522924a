/*
 * Shows vocabulary entries as RecyclerView rows built from the word-list item layout, and supports
 * partial row updates through payloads. A full bind fills text and icon state from Data and
 * attaches new click listeners that hold the holder and this adapter. A partial bind only toggles
 * the collect and selected icons. The three callbacks default to ItemCallback(0), which only casts
 * its argument to Int.
 */
package com.lorvato.renviro.module.vocabulary

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lorvato.renviro.base.BaseViewHolder
import com.lorvato.renviro.databinding.ItemWordListBinding

class GlobalVocabularyListAdapter(
    val items: ArrayList<Data>,
    private val mode: Int,
    private val showNumber: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClick: (Int) -> Unit = ItemCallback(0)
    var onCollectClick: (Int) -> Unit = ItemCallback(0)
    var onSelectClick: (Int) -> Unit = ItemCallback(0)

    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): RecyclerView.ViewHolder {

        // The view type is ignored; every row uses BindingFactory(0), which yields
        // ItemWordListBinding to match the ViewHolder's binding type.
        return ViewHolder(parent, BindingFactory(0))
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as ViewHolder
        val item = items[position]
        val binding = viewHolder.binding
        binding.apply {
            // imageTwo, the selection icon, is shown only when showNumber is true.
            imageTwo.visibility = if(showNumber)View.VISIBLE else View.GONE
            // Numbering is 1-based: position 0 shows 1.
            textOne.text = "${position+1}"
            textThree.text = item.word
            textTwo.apply {
                visibility = View.VISIBLE
                // Newlines in translations are replaced by spaces, so multi-line text reads as one
                // run.
                text = item.translations.replace("\n"," ")
            }
            imageOne.apply {
                // imageOne, the collect icon, appears only in mode 0.
                visibility = if (mode == 0) {
                    View.VISIBLE
                }else{
                    View.GONE
                }
            }
            imageThree.visibility = View.GONE
            imageOne.isSelected = item.status
            imageTwo.isSelected = item.selected
            // New listener objects are created on every full bind, each holding this holder and
            // adapter.
            imageOne.setOnClickListener(ImageOneClickListener(viewHolder, this@GlobalVocabularyListAdapter))
            imageTwo.setOnClickListener(ImageTwoClickListener(viewHolder, this@GlobalVocabularyListAdapter))
            root.setOnClickListener(RootClickListener(viewHolder, this@GlobalVocabularyListAdapter))
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder as ViewHolder
        // An empty payload list means a full rebind; the superclass forwards it to the
        // two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // Partial update: payloads are ("collect" | "selected") to Boolean pairs
        payloads.forEach {
            if (it is Pair<*, *>) {
                val left = it.first
                val right = it.second
                if (left is String) {
                    if (left == "collect") {
                        // right must be a Boolean, or the cast throws ClassCastException; any
                        // other key, including a key that is not a String, is ignored.
                        holder.binding.imageOne.isSelected = right as Boolean
                    } else if (left == "selected") {
                        holder.binding.imageTwo.isSelected = right as Boolean
                    }
                }
            }
        }
    }

    class ViewHolder(
        parent: ViewGroup,
        factory: (ViewGroup) -> ViewBinding
    ) : BaseViewHolder<ItemWordListBinding>(parent, factory)

    data class Data(
        val word: String,
        val translations: String,
        val status: Boolean,
        val isWord: Boolean,
        val selected: Boolean
    ) {

        /**
         * status defaults to true and selected to false, so Data(word, text, true) has its collect
         * icon selected and its selection icon unselected.
         */
        constructor(word: String, translations: String, isWord: Boolean) : this(
            word, translations, true, isWord, false
        )

    }

}
