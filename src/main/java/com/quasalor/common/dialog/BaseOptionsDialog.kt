/*
 * Dialog that lists OptionsData rows in a RecyclerView, each showing a title, an optional subtitle
 * and a selected or unselected icon. The subclass decides selection through isItemSelected and
 * receives onItemClick. Each row's click listener is an OptionClickListener built from the dialog
 * and the row position. A Boolean payload notification refreshes only the icon; any other
 * notification rebinds the whole row.
 */
package com.quasalor.common.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialog.NumberPickerBase
import picker.OptionClickListener
import app.dialog.OptionsData
import app.view.clipToRoundedOutline
import app.view.inflater
import app.view.layoutInflater
import com.quasalor.common.R
import com.quasalor.common.databinding.CommonOptionsDialogItemBinding
import com.quasalor.common.databinding.DialogOptionsBinding
import display.dp

/**
 * The adapter reads this list directly, so its size and order define the rows.
 */
abstract class BaseOptionsDialog constructor(
    context: Context,
    val list: List<OptionsData>
) :
    NumberPickerBase(context, R.style.RW_AlertDialog) {
    lateinit var binding: DialogOptionsBinding

    /**
     * Position is the adapter index into list.
     */
    abstract fun onItemClick(position: Int)
    /**
     * This is queried on every full bind and every Boolean-payload bind, so it should reflect the
     * current selection.
     */
    abstract fun isItemSelected(position: Int): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogOptionsBinding.inflate(context.layoutInflater)
        setContentView(binding.root)

        // Rounds the root's outline to a 10 dp radius and clips the content to it.
        binding.root.clipToRoundedOutline(10f.dp)
        binding.recyclerView.adapter = Adapter()
    }

    inner class Adapter : RecyclerView.Adapter<Adapter.ViewHolder>() {
        inner class ViewHolder(val binding: CommonOptionsDialogItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = CommonOptionsDialogItemBinding.inflate(parent.inflater, parent, false)
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: List<Any>) {
            // With no payload, the superclass falls through to the two-argument onBindViewHolder
            // for a full bind.
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads)
            } else {
                // Payloads can pile up, so several Booleans just redraw the icon repeatedly, and
                // each non-Boolean payload triggers a full rebind.
                for (payload in payloads) {
                    if (payload is Boolean) {
                        // The Boolean's own value is ignored; selection is always re-read from
                        // isItemSelected.
                        val selected = isItemSelected(position)
                        holder.binding.ivStatus.setImageResource(
                            if (selected) R.drawable.ic_option_selected else R.drawable.ic_option_unselected
                        )
                    } else {
                        super.onBindViewHolder(holder, position, payloads)
                    }
                }
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = list[position]

            with(holder.binding) {
                tvTitle.text = item.title
                tvSubTitle
                    .apply {
                        text = item.subTitle
                        // An empty subtitle is GONE rather than INVISIBLE, so the row shrinks to
                        // the title alone.
                        visibility = if (item.subTitle.isNotEmpty()) View.VISIBLE else View.GONE
                    }
                val selected = isItemSelected(position)
                ivStatus.setImageResource(
                    if (selected) R.drawable.ic_option_selected else R.drawable.ic_option_unselected
                )
                // A new listener is created on every full bind so that it captures the row's
                // current position.
                root.setOnClickListener(OptionClickListener(this@BaseOptionsDialog, position))
            }
        }
    }
}
