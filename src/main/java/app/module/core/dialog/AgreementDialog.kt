package app.module.core.dialog

import android.content.Context
import app.welcome.ConfirmDialog

/**
 * The oldest splash page's agreement question: the app's agreement dialog, whose answer runs
 * onAgree or onDisagree.
 */
class AgreementDialog(private val context: Context) {
    @JvmField
    var onAgree: () -> Unit = {}
    @JvmField
    var onDisagree: () -> Unit = {}
    private var cancelable = true

    fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    fun show() {
        val dialog = ConfirmDialog(context, object : ConfirmDialog.ConfirmCallback {
            override fun onResult(result: Boolean) {
                if (result) onAgree() else onDisagree()
            }
        })
        dialog.setCancelable(cancelable)
        dialog.show()
    }
}
