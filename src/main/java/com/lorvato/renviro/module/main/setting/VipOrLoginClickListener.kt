/*
 * Sends a tap on the mine header to the VIP page when the user is logged in, or to the login page
 * otherwise, using implicit intent actions.
 */
package com.lorvato.renviro.module.main.setting

import android.content.Intent
import android.view.View
import com.lorvato.renviro.databinding.IncludeMineHeaderBinding
import session.UserSession

class VipOrLoginClickListener(val binding: IncludeMineHeaderBinding) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = binding.rootLayout.context
        if (UserSession.isLoggedIn()) { // VIP中心
            val intent = Intent("com.quasalor.VIP_PAGE").apply {
                // Limiting the intent to this app's package stops the action from resolving to
                // another app, and startActivity throws if nothing in this package handles it.
                `package` = context.packageName
            }
            context.startActivity(intent)
        } else {
            val intent = Intent("com.quasalor.login.LOGIN_PAGE").apply {
                `package` = context.packageName
            }
            context.startActivity(intent)
        }
    }
}
