package com.lorvato.renviro.module.account

import android.content.Intent
import android.view.View
import com.lorvato.renviro.module.main.setting.NewMineFragment
import session.UserSession

/** kind 2: the membership row of the mine tab opens the VIP page, or login for a guest. */
class AccountPaymentClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = (target as NewMineFragment).requireContext()
        val action = if (UserSession.isLoggedIn()) "com.quasalor.VIP_PAGE" else "com.quasalor.login.LOGIN_PAGE"
        context.startActivity(Intent(action).setPackage(context.packageName))
    }
}
