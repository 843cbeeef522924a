/*
 * Casts its argument to a String path, dismisses the loading dialog if there is one, and then
 * hands the path to onResult.
 */
package com.lorvato.renviro.module.book.repo

import com.lorvato.renviro.utils.LoadingDialog

class DialogDismissCallback(
    private val dialog: LoadingDialog?,
    private val onResult: (String) -> Any?
): (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val path = value as String
        dialog?.dismiss()
        onResult.invoke(path)
    }


}
