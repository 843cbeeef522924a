/*
 * Routes a click by kind. Kind 0 reveals the meanings on a NewFragmentRecollect's recollector
 * screen. Any other kind sends the user from the mine header to the VIP page when logged in, or to
 * the login page otherwise.
 */
package com.lorvato.renviro.module.learningnew.fragment

import android.content.Intent
import android.view.View
import com.lorvato.renviro.databinding.IncludeMineHeaderBinding
import com.lorvato.renviro.databinding.LearningModuleFragmentRecollectorBinding
import session.UserSession

class MineHeaderClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = target as NewFragmentRecollect
                val binding = fragment.binding as LearningModuleFragmentRecollectorBinding
                // Hides the hint, sets the trs alpha to full and the line alpha to zero. Changing
                // only alpha leaves the layout as it is.
                binding.hintText.alpha = 0f
                binding.meaningsView.setTrsAlpha(1f)
                binding.meaningsView.setLineAlpha(0f)
            }
            else -> {
                val binding = target as IncludeMineHeaderBinding
                val context = binding.rootLayout.context
                // A logged-in user goes to the VIP page and returns early; everyone else reaches
                // the login intent below.
                if (UserSession.isLoggedIn()) {
                    val intent = Intent("com.quasalor.VIP_PAGE")
                    intent.setPackage(context.packageName)
                    context.startActivity(intent)
                    return
                }
                // Both intents set the package, so the actions resolve only within this app.
                val weChatIntent = Intent("com.quasalor.login.LOGIN_PAGE")
                weChatIntent.setPackage(context.packageName)
                context.startActivity(weChatIntent)
            }
        }
    }
}
