/*
 * A status panel that swaps places with an optional RecyclerView: both error methods show this
 * panel with a message in its one text view and hide the list, while showContent does the reverse.
 */
package com.quasalor.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.view.inflater
import com.quasalor.common.R
import com.quasalor.common.databinding.CommonViewErrorOrEmptyBinding
import com.lorvato.renviro.module.setting.SettingClickListener

class ErrorOrEmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Optional; when null, only this panel's own visibility changes.
     */
    var recyclerView: RecyclerView? = null
    private val binding: CommonViewErrorOrEmptyBinding


    init {
        // The binding is built by hand: the root is inflated unattached and added, and tv_content
        // is looked up, failing with its resource name if absent or with a cast error if the root
        // is not a ConstraintLayout.
        val view =
            inflater.inflate(R.layout.common_view_error_or_empty, this, false)
        addView(view)
        val contentId = R.id.tv_content
        val contentView = ViewBindings.findChildViewById<AppCompatTextView>(view, contentId)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(contentId)
            )
        binding = CommonViewErrorOrEmptyBinding(view as ConstraintLayout, contentView)

    }


    fun showError(error: String) {
        visibility = VISIBLE
        // 显示错误信息
        recyclerView?.visibility = GONE
        binding.run {
            tvContent.text = error
            // Clears any listener left by showErrorWithAction, so a plain error is not clickable.
            tvContent.setOnClickListener(null)
        }
    }

    fun showContent() {
        visibility = GONE
        recyclerView?.visibility = VISIBLE
    }

    fun showErrorWithAction(error: String, action: (() -> Unit)?) {
        visibility = VISIBLE
        // 显示错误信息
        recyclerView?.visibility = GONE
        binding.run {
            tvContent.text = error
            tvContent.setOnClickListener(SettingClickListener(action, 2))
        }
    }


}
