package dialog

import android.app.AlertDialog
import android.content.Context

/**
 * The notice that the data migration page shows a member of the old version: its button runs
 * [onConfirm] (DatabasesMigrateActivity passes the WeChat sign-in).
 */
class VipDialog(context: Context, message: CharSequence, onConfirm: () -> Unit) : AlertDialog(context) {
    init {
        setMessage(message)
        setCancelable(false)
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok)) { _, _ -> onConfirm() }
    }
}
