/*
 * Routes a click by kind. Kind 0 offers a PlayerFragment a choice of 1 to 4 second intervals. Kind
 * 1 shows the user agreement page in ActivityWebView. Any other kind sends the mine header to the
 * VIP page or the login page, depending on login state.
 */
package com.lorvato.renviro.module.learningnew.fragment

import android.content.Intent
import android.view.View
import com.lorvato.renviro.databinding.IncludeMineHeaderBinding
import com.lorvato.renviro.module.login.activity.WeChatLoginActivity
import com.lorvato.renviro.web.ActivityWebView
import config.AppUrls
import app.dialog.OptionsData
import app.dialog.SingleSelectDialog
import session.UserSession

class SecondsDialogClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val items = (1..4).toList()
                val fragment = target as PlayerFragment
                val context = fragment.requireContext()
                val options = items.map { OptionsData("${it}秒", "") }
                // An intervalSeconds outside 1..4 gives index -1; 2 seconds gives index 1.
                val selectedIndex = items.indexOf(fragment.intervalSeconds)
                val dialog = SingleSelectDialog(context, options, selectedIndex)
                // SecondOptionListener receives the same items list the options were built from.
                dialog.onSelected = SecondOptionListener(items, fragment)
                dialog.show()
            }
            1 -> {
                val activity = target as WeChatLoginActivity
                ActivityWebView.start(activity, "用户使用协议", AppUrls.USER_AGREEMENT)
            }
            else -> {
                val binding = target as IncludeMineHeaderBinding
                val context = binding.rootLayout.context
                // A logged-in user goes to the VIP page and returns early; others reach the login
                // intent below.
                if (UserSession.isLoggedIn()) {
                    val intent = Intent("com.quasalor.VIP_PAGE")
                    intent.setPackage(context.packageName)
                    context.startActivity(intent)
                    return
                }
                val weChatIntent = Intent("com.quasalor.login.LOGIN_PAGE")
                // Setting the package keeps the implicit intent inside this app.
                weChatIntent.setPackage(context.packageName)
                context.startActivity(weChatIntent)
            }
        }
    }
}
