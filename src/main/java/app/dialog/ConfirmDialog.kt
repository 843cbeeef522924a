/*
 * Shows a two-button confirm dialog with a title and content text, and a cancel and a confirm
 * button that each run a stored callback and then dismiss. The layout comes from getLayoutId, so a
 * subclass can swap it as long as the four view ids stay. Callbacks are plain fields set before
 * the dialog is shown, and the Factory helpers build, wire and show the dialog in one call.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quasalor.common.R

/**
 * All four texts are vals that are read once in onCreate.
 */
open class ConfirmDialog @JvmOverloads constructor(
    context: Context,
    val title: String,
    val content: CharSequence,
    val cancelText: String,
    val confirmText: String
) : Dialog(context, R.style.RW_AlertDialog) {

    /**
     * Two-text form that takes the button labels from the cancel and confirm string resources.
     */
    constructor(context: Context, title: String, content: String) : this(
        context,
        title,
        content,
        context.getString(R.string.cancel),
        context.getString(R.string.confirm)
    )

    /**
     * Called from onCreate. An override must supply a layout with tv_title, tv_content, tv_cancel
     * and tv_confirm, because the findViewById results are used without null checks.
     */
    open fun getLayoutId() = R.layout.dialog_confirm

    /**
     * Default no-op callbacks. They are read when a button is clicked, not in onCreate, so they
     * can be assigned any time before the click.
     */
    var cancelClick: () -> Unit = {}
    var confirmClick: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        this.findViewById<TextView>(R.id.tv_title).also { textView ->
            textView.text = title
            // An empty title hides the view, so the content text moves to the top.
            textView.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        }
        this.findViewById<TextView>(R.id.tv_content).also { textView ->
            textView.text = content
            textView.visibility = if (content.isEmpty()) View.GONE else View.VISIBLE
        }
        this.findViewById<TextView>(R.id.tv_cancel).also { textView ->
            textView.text = cancelText
            // The callback runs before dismiss, so any dismiss listener already sees what the
            // callback did.
            textView.setOnClickListener {
                cancelClick()
                dismiss()
            }
        }
        this.findViewById<TextView>(R.id.tv_confirm).also { textView ->
            textView.text = confirmText
            textView.setOnClickListener {
                confirmClick()
                dismiss()
            }
        }
    }

    /**
     * Final, so every subclass keeps the full-width, content-height window that is set after
     * super.onStart.
     */
    final override fun onStart() {
        super.onStart()
        val window = this.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object Factory {
        /**
         * Takes confirm before cancel, while the constructor takes cancel before confirm. The
         * order is swapped at the constructor call.
         */
        @JvmStatic
        @JvmOverloads
        fun show(
            context: Context,
            title: String,
            content: CharSequence,
            confirmText: String,
            cancelText: String,
            confirmClick: () -> Unit,
            cancelClick: () -> Unit,
        ): ConfirmDialog {
            val dialog = ConfirmDialog(context, title, content, cancelText, confirmText)
            dialog.cancelClick = cancelClick
            dialog.confirmClick = confirmClick
            dialog.show()
            return dialog
        }

        /**
         * Kotlin-only helper whose cancel button only dismisses.
         */
        fun showDefault(
            context: Context,
            title: String,
            content: CharSequence,
            confirmText: String = context.getString(R.string.confirm),
            cancelText: String = context.getString(R.string.cancel),
            confirmClick: () -> Unit,
        ) =
            show(
                context,
                title,
                content,
                confirmText,
                cancelText,
                confirmClick,
                cancelClick = {}
            )

        /**
         * Uses DangerConfirmDialog, so back and outside taps do not close it. The caller's
         * callback runs on the cancel button, and the confirm button only dismisses.
         */
        fun showClearCacheConfirm(
            context: Context,
            cancelClick: () -> Unit
        ) {
            DangerConfirmDialog.show(
                context,
                "清理缓存",
                "缓存清理后音频、图片等内容加载时需要重新缓存，确定要清除缓存吗？",
                "清理",
                "取消",
                confirmClick = {},
                cancelClick = cancelClick
            )

        }
    }
}
