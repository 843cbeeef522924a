/*
 * Routes a click to WeChat login when no user is logged in, or to AccountSafeActivity when one is.
 */
package com.lorvato.renviro.module.main.setting

import android.content.Intent
import android.view.View
import app.wechatlogin.WeChatLoginLauncher
import com.lorvato.renviro.module.account.AccountSafeActivity
import session.UserSession

class AccountSafeClickListener(
    private val target: NewMineFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // click arrives.
        if (!UserSession.isLoggedIn()) {
            WeChatLoginLauncher.launchWeChatLogin(target.requireContext(), false)
        } else {
            val intent = Intent(target.requireContext(), AccountSafeActivity::class.java)
            target.requireContext().startActivity(intent)
        }
    }
}
