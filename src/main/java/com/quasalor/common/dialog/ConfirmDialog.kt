/*
 * A confirm dialog with a title, a body and cancel and confirm buttons, plus companion helpers
 * that build it and show it at once. The constructor stores the texts, onCreate inflates the
 * layout and binds them, and onStart stretches the window to full width. Click handling goes
 * through the two mutable lambda properties, which callers set before or after showing. The
 * default lambdas do nothing, and nothing here dismisses the dialog unless a callback does so.
 */
package com.quasalor.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import androidx.core.view.isVisible
import com.quasalor.common.R
import com.quasalor.common.base.BaseActivity

/**
 * Subclasses may swap the layout through getLayoutId, but it must still contain tv_title,
 * tv_content, tv_cancel and tv_confirm as TextViews.
 */
open class ConfirmDialog @JvmOverloads constructor(context: Context,
                                                   val title: String,
                                                   val content: CharSequence,
                                                   val cancelText: String,
                                                   val confirmText: String,
) : Dialog(context, R.style.RW_AlertDialog) {

    /**
     * Takes the button labels from the cancel and confirm string resources.
     */
    constructor(activity: BaseActivity, title: String, content: String) : this(activity, title, content, activity.getString(R.string.cancel), activity.getString(R.string.confirm))

    open fun getLayoutId(): Int {
        return R.layout.dialog_confirm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = title
        // An empty title hides its view instead of leaving a blank line, and an empty content does
        // the same below.
        tvTitle.isVisible = title.isNotEmpty()
        val tvContent = findViewById<TextView>(R.id.tv_content)
        tvContent.text = content
        tvContent.isVisible = content.isNotEmpty()
        findViewById<TextView>(R.id.tv_cancel).apply {
            this.text = cancelText
            // The listener reads the property when the button is clicked, so a callback assigned
            // after onCreate still takes effect.
            setOnClickListener {
                cancelClick()
            }
        }
        findViewById<TextView>(R.id.tv_confirm).apply {
            this.text = confirmText
            setOnClickListener {
                confirmClick()
            }
        }
    }

    /**
     * This is final, so every subclass keeps the full-width, content-height window.
     */
    final override fun onStart() {
        super.onStart()
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Clicking a button does not close the dialog by itself, so a callback that should close it
     * must call dismiss.
     */
    var cancelClick: () -> Unit = {}
    var confirmClick: () -> Unit = {}

    companion object {
        @JvmStatic
        @JvmOverloads
        fun show(
            context: Context,
            title: String,
            content: String,
            confirmText: String,
            cancelText: String,
            confirmClick: () -> Unit,
            cancelClick: () -> Unit = {}
        ): ConfirmDialog {
            // The show parameters list confirmText before cancelText, but the constructor takes
            // them in the other order, so they are passed here swapped to match.
            return ConfirmDialog(context, title, content, cancelText, confirmText).apply {
                this.cancelClick = cancelClick
                this.confirmClick = confirmClick
            }.also(Dialog::show)
        }

        /** The older screens' form: one callback, told true for the confirm button and false for cancel; either closes it. */
        @JvmStatic
        fun show(context: Context, title: String, content: String, confirmText: String, cancelText: String, click: (Boolean) -> Unit): ConfirmDialog =
            ConfirmDialog(context, title, content, cancelText, confirmText).apply {
                // Each button dismisses before it reports, so the single callback runs with the
                // dialog already closing.
                confirmClick = { dismiss(); click(true) }
                cancelClick = { dismiss(); click(false) }
            }.also(Dialog::show)

        const val DEFAULT_VALUE = 0
    }
}
