/*
 * Shows a list of ListeningClassification2 entries as cards in a RecyclerView, each with a cover
 * image, three text lines and a click handler. onCreateViewHolder inflates
 * item_listening_category_list, checks that each required child view exists and wraps them in a
 * binding held by a ViewHolder. onBindViewHolder then fills that holder from the entry at the
 * given position.
 */
package com.quasalor.listening.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.listening.ui.CategoryItemClickLambda
import app.view.RequestBuilderIdentity
import app.view.inflater
import app.view.loadInto
import com.quasalor.listening.R
import com.quasalor.listening.databinding.ItemListeningCategoryListBinding
import com.quasalor.listening.fragment.ListeningActionCallback
import com.quasalor.listening.net.server.ListeningClassification2
import com.google.android.material.imageview.ShapeableImageView

/**
 * The list is read directly at every count and bind, so changes to it show only after the usual
 * RecyclerView notify calls.
 */
class ListeningCategoryContentsAdapter(val list: ArrayList<ListeningClassification2>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClickListener: ListeningActionCallback? = null

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only this ViewHolder type; any other
        // holder would throw ClassCastException here.
        holder as ViewHolder
        list[position].let {
            holder.binding.apply {
                //封面
                coverImage.loadInto(it.cover, RequestBuilderIdentity())
                subtitleText.text = it.classification2
                titleText.text = it.collection
                countText.text = it.updateStr
                // The listener is replaced on every bind because holders are recycled, so a click
                // reaches the entry the row shows now rather than the one it held before.
                rootFrame.setOnClickListener(CategoryItemClickLambda(this@ListeningCategoryContentsAdapter, it))
            }
        }
    }

    class ViewHolder(val binding: ItemListeningCategoryListBinding) : RecyclerView.ViewHolder(binding.rootFrame)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = parent.inflater.inflate(R.layout.item_listening_category_list, parent, false)
        // Look the item views up one by one; the id last looked up names the missing view
        var id = R.id.iv_cover
        val coverView: ShapeableImageView? = ViewBindings.findChildViewById(view, id)
        if (coverView != null) {
            id = R.id.target_item_layout
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                id = R.id.tv_num
                val numView: TextView? = ViewBindings.findChildViewById(view, id)
                if (numView != null) {
                    id = R.id.tv_title
                    val titleView: TextView? = ViewBindings.findChildViewById(view, id)
                    if (titleView != null) {
                        id = R.id.tv_update_str
                        val updateView: TextView? = ViewBindings.findChildViewById(view, id)
                        if (updateView != null) {
                            // The root is cast to FrameLayout; a layout with another root type
                            // would throw ClassCastException instead of the missing-view error
                            // below.
                            val binding = ItemListeningCategoryListBinding(view as FrameLayout, coverView, numView, titleView, updateView)
                            return ViewHolder(binding)
                        }
                    }
                }
            }
        }
        /**
         * Reached only when one lookup returned null; id was set just before that lookup, so the
         * message names that view, e.g. a missing tv_title leaves id at R.id.tv_title.
         */
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

}
