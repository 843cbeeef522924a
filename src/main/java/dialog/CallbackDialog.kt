package dialog

import android.app.Dialog
import android.content.Context

/** A dialog whose confirm view runs [callback] and then closes it (DialogClickListener kind 2). */
open class CallbackDialog(context: Context) : Dialog(context) {
    var callback: (() -> Unit)? = null
}
