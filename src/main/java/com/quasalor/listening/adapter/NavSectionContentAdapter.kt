/*
 * Lists ListeningContentBean items as rows with a cover, a heading, a description and a click
 * handler. onCreateViewHolder inflates rv_item_nav_section_content and requires the icon,
 * description and title views before it builds the binding. onBindViewHolder fills those views
 * from the item at the position and uses a bundled drawable when the item has no cover.
 */
package com.quasalor.listening.adapter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.listening.ui.ContentLambda
import app.listening.ui.SharedWordCache
import app.view.RequestBuilderIdentity
import app.view.inflater
import app.view.loadInto
import com.quasalor.listening.R
import com.quasalor.listening.databinding.RvItemNavSectionContentBinding
import com.quasalor.listening.net.bean.ListeningContentBean
import com.google.android.material.imageview.ShapeableImageView

class NavSectionContentAdapter(val contents: List<ListeningContentBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Defaults to a ContentLambda instance and can be reassigned by callers.
     */
    var onContentClick: (ListeningContentBean) -> Any? = ContentLambda()

    override fun getItemCount(): Int {
        return contents.size
    }

    class ViewHolder(val binding: RvItemNavSectionContentBinding) : RecyclerView.ViewHolder(binding.rootLayout)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = parent.inflater.inflate(R.layout.rv_item_nav_section_content, parent, false)
        // Look the item views up one by one; the id last looked up names the missing view
        var id = R.id.iv_icon
        val iconView: ShapeableImageView? = ViewBindings.findChildViewById(view, id)
        if (iconView != null) {
            id = R.id.tv_desc
            val descView: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
            if (descView != null) {
                id = R.id.tv_title
                val titleView: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                if (titleView != null) {
                    val binding = RvItemNavSectionContentBinding(view as ConstraintLayout, iconView, descView, titleView)
                    return ViewHolder(binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        contents[position].let { content ->
            holder.binding.apply {
                subtitleText.text = content.headingCn
                titleText.text = content.navHomeDescText
                // Both branches set the image, so a recycled row never keeps the previous item's
                // picture; an item whose cover is empty gets ic_media_play, and any other cover is
                // loaded through loadInto.
                if (content.cover.isEmpty()) {
                    coverImage.setImageResource(R.drawable.ic_media_play)
                } else {
                    coverImage.loadInto(content.cover, RequestBuilderIdentity())
                }
                // Each bind installs a fresh SharedWordCache built from this adapter and the
                // current item, which replaces the listener for whatever item the row showed
                // before.
                rootLayout.setOnClickListener(SharedWordCache(this@NavSectionContentAdapter, content))
            }
        }
    }
}
