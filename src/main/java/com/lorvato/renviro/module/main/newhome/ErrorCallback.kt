/*
 * Handles an error message by closing the loading dialog first, then showing the message in a
 * default MessageDialog.
 */
package com.lorvato.renviro.module.main.newhome

import com.lorvato.renviro.utils.LoadingDialog
import app.dialog.MessageDialog

class ErrorCallback(
    private val fragment: HomeCardFragment,
    val dialog: LoadingDialog
) : (String) -> Unit {
    override fun invoke(message: String) {
        dialog.dismiss()
        MessageDialog.Factory.showDefault(fragment.requireContext(), message)
    }

}
