/*
 * Handles a click in one of two ways, chosen by mode. In mode 0, instance is treated as a
 * FeedbackActivity and the click tries to open a QQ group-join link. In any other mode, instance
 * is treated as a ConfirmDialog, whose confirm action runs before the dialog is dismissed.
 */
package com.lorvato.renviro.module.setting.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import app.dialog.ConfirmDialog

class ActionClickListener2(private val instance: Any, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The type of instance must match the mode, or the cast throws ClassCastException on
        // click.
        when (mode) {
            0 -> {
                val context: Context = instance as FeedbackActivity
                // Opens the group join page in the QQ app
                val url =
                    "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + "YOUR_QQ_GROUP_KEY"
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                // If no installed app can handle the link, the exception is swallowed and the
                // click does nothing.
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                }
            }

            else -> {
                val dialog = instance as ConfirmDialog
                dialog.confirmClick()
                dialog.dismiss()
            }
        }
    }
}
