/*
 * A ConfirmDialog variant that only swaps the layout through getLayoutId. Click handling and
 * window sizing stay in the parent. Its show helper also makes the dialog non-cancelable, so only
 * the two buttons close it.
 */
package app.dialog

import android.content.Context
import com.quasalor.common.R

class DangerConfirmDialog(
    context: Context,
    title: String,
    content: CharSequence,
    cancelText: String,
    confirmText: String
) : ConfirmDialog(context, title, content, cancelText, confirmText) {
    /**
     * This layout must keep the four ids that ConfirmDialog.onCreate looks up.
     */
    override fun getLayoutId() = R.layout.dialog_danger_confirm

    companion object Factory {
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
        ): DangerConfirmDialog {
            val dialog = DangerConfirmDialog(context, title, content, cancelText, confirmText)
            // Back and outside taps no longer dismiss the dialog, so the user has to pick a
            // button.
            dialog.setCancelable(false)
            dialog.cancelClick = cancelClick
            dialog.confirmClick = confirmClick
            dialog.show()
            return dialog
        }

        /**
         * Unlike the parent's showDefault, confirmText has no default here, and a cancel callback
         * can be passed.
         */
        fun showDefault(
            context: Context,
            title: String,
            content: CharSequence,
            confirmText: String,
            cancelText: String = context.getString(R.string.cancel),
            confirmClick: () -> Unit,
            cancelClick: () -> Unit = {}
        ) {
            show(context, title, content, confirmText, cancelText, confirmClick, cancelClick)
        }
    }
}
