/*
 * Lists ListeningContentBean items as rows of two text views that report clicks through an
 * optional callback. onCreateViewHolder inflates item_listening_classification3_content, confirms
 * both text views exist and builds a binding for the ViewHolder. onBindViewHolder writes the
 * item's headingCn and contentListText into that binding and attaches the click handler.
 */
package com.quasalor.listening.adapter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.view.inflater
import com.quasalor.listening.R
import com.quasalor.listening.databinding.ItemListeningClassification3ContentBinding
import com.quasalor.listening.fragment.ContentClickAction
import com.quasalor.listening.net.bean.ListeningContentBean

class ListeningClassification3ContentsAdapter(val list: ArrayList<ListeningContentBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read at click time rather than bind time, so setting or clearing it also affects rows
     * already on screen; while it is null, clicks do nothing.
     */
    var onItemClickListener: ContentClickAction? = null

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        list[position].let {
            holder.binding.apply {
                labelText.text = it.headingCn
                valueText.text = it.contentListText
                // The click parameter is named _ so that it refers to the item from let; each
                // rebind replaces this listener, so the callback gets the item the row shows now.
                rootLayout.setOnClickListener { _ -> onItemClickListener?.invoke(it) }
            }
        }
    }

    class ViewHolder(val binding: ItemListeningClassification3ContentBinding) : RecyclerView.ViewHolder(binding.rootLayout)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = parent.inflater.inflate(R.layout.item_listening_classification3_content, parent, false)
        // Look the item views up one by one; the id last looked up names the missing view
        var id = R.id.tv_desc
        val descView: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
        if (descView != null) {
            id = R.id.tv_title
            val titleView: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
            if (titleView != null) {
                val binding = ItemListeningClassification3ContentBinding(view as ConstraintLayout, descView, titleView)
                return ViewHolder(binding)
            }
        }
        /**
         * Reached only after a failed lookup, with id holding the view that was missing, e.g.
         * R.id.tv_title when tv_desc was found.
         */
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

}
