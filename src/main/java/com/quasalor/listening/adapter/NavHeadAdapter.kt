/*
 * Shows the categories as icon-and-label items and sends clicks through a handler built for each
 * row. onCreateViewHolder inflates rv_item_nav_head_type, checks for the icon and text views and
 * wraps them, with the LinearLayout root, in a binding. onBindViewHolder sets the category's name
 * and icon and a new click listener for that category.
 */
package com.quasalor.listening.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.listening.ui.CategorySelectedLambda
import app.listening.ui.NavHeadItemClickLambda
import app.view.RequestBuilderIdentity
import app.view.inflater
import app.view.loadInto
import com.quasalor.listening.R
import com.quasalor.listening.databinding.RvItemNavHeadTypeBinding
import com.quasalor.listening.net.bean.ListeningData

class NavHeadAdapter(val categories: List<ListeningData.Category>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as a CategorySelectedLambda instance and can be replaced by callers; the call's
     * result is typed Any?.
     */
    var onCategoryClick: (ListeningData.Category) -> Any? = CategorySelectedLambda()

    override fun getItemCount(): Int {
        return categories.size
    }

    class ViewHolder(val binding: RvItemNavHeadTypeBinding) : RecyclerView.ViewHolder(binding.rootLayout)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = parent.inflater.inflate(R.layout.rv_item_nav_head_type, parent, false)
        // Look the item views up one by one; the id last looked up names the missing view
        var id = R.id.iv_icon
        val iconView: AppCompatImageView? = ViewBindings.findChildViewById(view, id)
        if (iconView != null) {
            id = R.id.tv_text
            val textView: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
            if (textView != null) {
                val binding = RvItemNavHeadTypeBinding(view as LinearLayout, iconView, textView)
                return ViewHolder(binding)
            }
        }
        /**
         * Only reached when a lookup fails; id then holds the last id tried, e.g. R.id.tv_text if
         * the icon was found but the text view was not.
         */
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        categories[position].let { category ->
            holder.binding.apply {
                labelText.text = category.name
                iconImage.loadInto(category.icon, RequestBuilderIdentity())
                // The handler gets both this adapter and the bound category, and it is rebuilt on
                // each bind so that a recycled row does not keep the previous category.
                rootLayout.setOnClickListener(NavHeadItemClickLambda(this@NavHeadAdapter, category))
            }
        }
    }
}
