/*
 * Handles three clicks by kind, casting target to the matching type. Kind 0 opens a single-choice
 * dialog of repeat counts 1 to 4 for a PlayerFragment and hands the pick to FirstOptionListener.
 * Kind 1 starts WeChat login, but first asks the user to accept the agreement if its box is
 * unticked. Any other kind opens the VIP page for a logged-in user, or the login page otherwise.
 */
package com.lorvato.renviro.module.learningnew.fragment

import android.content.Intent
import android.view.View
import com.lorvato.renviro.databinding.IncludeMineHeaderBinding
import com.lorvato.renviro.module.login.activity.WeChatLoginActivity
import app.welcome.ConfirmDialog
import app.dialog.OptionsData
import app.dialog.SingleSelectDialog
import session.UserSession

class ChoiceDialogClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val items = (1..4).toList()
                val fragment = target as PlayerFragment
                val context = fragment.requireContext()
                val options = items.map { OptionsData("${it}遍", "") }
                // A repeatCount outside 1..4 makes indexOf return -1, which is passed to the
                // dialog as the selected index; a count of 3 gives index 2.
                val selectedIndex = items.indexOf(fragment.repeatCount)
                val dialog = SingleSelectDialog(context, options, selectedIndex)
                dialog.onSelected = FirstOptionListener(items, fragment)
                dialog.show()
            }
            1 -> {
                val activity = target as WeChatLoginActivity
                if (!activity.binding.agreementCheckBox.isChecked) {
                    ConfirmDialog(activity, object : ConfirmDialog.ConfirmCallback {
                        // Agreeing ticks the agreement box and starts the login.
                        override fun onResult(result: Boolean) {
                            if (result) {
                                activity.binding.agreementCheckBox.isChecked = true
                                activity.startLogin()
                            }
                        }
                    }).show()
                    // Returning here means login starts only from the dialog callback, not
                    // straight away.
                    return
                }
                activity.startLogin()
            }
            else -> {
                val binding = target as IncludeMineHeaderBinding
                val context = binding.rootLayout.context
                if (UserSession.isLoggedIn()) {
                    val intent = Intent("com.quasalor.VIP_PAGE")
                    // Setting the package limits the implicit intent to activities inside this
                    // app.
                    intent.setPackage(context.packageName)
                    context.startActivity(intent)
                    return
                }
                val weChatIntent = Intent("com.quasalor.login.LOGIN_PAGE")
                weChatIntent.setPackage(context.packageName)
                context.startActivity(weChatIntent)
            }
        }
    }
}
