package com.lorvato.renviro.module.main.setting

import android.content.Context
import android.content.Intent
import android.net.Uri

/** The QQ group of the app's users: its join page opens in the QQ app, where one is installed. */
object JoinQQUtil {
    @JvmStatic
    fun joinQQGroup(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(
            "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + "YOUR_QQ_GROUP_KEY"
        )
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
        }
    }
}
