/*
 * Routes a click according to a numeric kind, casting the untyped target to the type that kind
 * expects. Kind 0 closes the book-selection screen. Kind 1 logs out and starts WeChat login from
 * the migration screen. Kind 2 opens the privacy policy in a web view, and every other kind opens
 * the VIP page or the login page depending on the session.
 */
package com.lorvato.renviro.module.book

import android.content.Context
import android.content.Intent
import android.view.View
import com.lorvato.renviro.databinding.IncludeMineHeaderBinding
import com.lorvato.renviro.module.fix.DatabasesMigrateActivity
import com.lorvato.renviro.module.login.activity.WeChatLoginActivity
import com.lorvato.renviro.web.ActivityWebView
import config.AppUrls
import session.UserSession
import app.wechatlogin.WeChatLoginLauncher

internal class ActionClickListener(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Each branch uses a checked cast, so a target of the wrong type for its kind throws
        // ClassCastException only when the view is clicked.
        when (kind) {
            0 -> {
                (target as BookSelectActivity).finish()
            }

            1 -> {
                UserSession.logout(true)

                val it = target as DatabasesMigrateActivity

                // The launch runs after logout, so login starts from a cleared session.
                WeChatLoginLauncher.launchWeChatLogin(it, false)

                it.refreshUserData()
            }

            2 -> {
                val it = target as WeChatLoginActivity

                val url = AppUrls.PRIVACY_AGREEMENT
                ActivityWebView.start(it, "隐私政策", url)
            }

            else -> {
                val it = target as IncludeMineHeaderBinding

                if (UserSession.isLoggedIn()) {
                    val context: Context = it.rootLayout.context
                    // 构建 Intent 并跳转
                    val intent = Intent("com.quasalor.VIP_PAGE")
                    // Limiting the implicit intent to this app's own package stops it from
                    // resolving to an activity in another app.
                    intent.setPackage(context.packageName)
                    context.startActivity(intent)
                } else {
                    val context: Context = it.rootLayout.context
                    // 构建 Intent 并跳转
                    val intent = Intent("com.quasalor.login.LOGIN_PAGE")
                    intent.setPackage(context.packageName)
                    context.startActivity(intent)
                }
            }
        }
    }
}
