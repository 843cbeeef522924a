/*
 * Opens VipWebActivity for a logged-in user. Anyone else gets the login screen through an implicit
 * action intent.
 */
package com.lorvato.renviro.module.main.setting

import android.content.Intent
import android.view.View
import com.lorvato.renviro.module.vip.VipWebActivity
import session.UserSession

class VipClickListener(
    private val target: NewMineFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val context = target.requireContext()
        if (UserSession.isLoggedIn()) {
            val intent = Intent(target.requireContext(), VipWebActivity::class.java)
            target.requireContext().startActivity(intent)
        } else {
            val intent = Intent("com.quasalor.login.LOGIN_PAGE")
            // setPackage limits the intent to this app's own package, so only an activity inside
            // the app can handle the login action.
            intent.setPackage(context.packageName)
            context.startActivity(intent)
        }
    }
}
