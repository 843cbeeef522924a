/*
 * Serves two callers through one String callback, chosen by kind. Kind 0 treats source as a
 * PieTreeViewHolder, forwards the code to onPieClick and returns Unit; any other kind treats
 * source as a LoginSelectDialog and returns that dialog's view for the key.
 */
package app.renviro.ui

import com.lorvato.renviro.databinding.DialogLoginSelectBinding
import com.lorvato.renviro.module.learning.adapter.newdetails.viewholder.PieTreeViewHolder
import login.LoginSelectDialog

class LoginTabLambda(
    val source: Any,
    val kind: Int,
) : Function1<String, Any?> {
    override fun invoke(actionCode: String): Any? =
        when (kind) {
            0 -> {
                (source as PieTreeViewHolder).onPieClick(actionCode)
                Unit
            }
            else -> {
                // Unmatched keys return null.
                val dialog = source as LoginSelectDialog
                // Maps a login option key to its view in the dialog
                when (actionCode) {
                    "phone_sms" -> (dialog.binding as DialogLoginSelectBinding).phoneSms
                    "phone_one_key" -> (dialog.binding as DialogLoginSelectBinding).phoneOneKey
                    "phone_pass" -> (dialog.binding as DialogLoginSelectBinding).phonePass
                    else -> null
                }
            }
        }
}
