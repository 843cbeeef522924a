/*
 * Acts as a no-argument function whose work depends on kind. Kind 0 returns the Details stored
 * under "word" in a NewFragmentRecollect's arguments. Kind 1 opens the system settings page for
 * this app from ActivityShare. Other kinds open the help URL in WebActivity for a HelpFragment.
 */
package com.lorvato.renviro.module.learningnew.fragment

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.lorvato.renviro.module.learningnew.bean.Details
import com.lorvato.renviro.module.setting.fragments.HelpFragment
import com.lorvato.renviro.module.share.ActivityShare
import com.lorvato.renviro.web.WebActivity
import config.AppUrls

class DetailsHelpInvoker(val target: Any, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // An absent argument, or one that is not Details, throws IllegalStateException instead
            // of returning null.
            0 -> ((target as NewFragmentRecollect).arguments?.getSerializable("word") as? Details)
                ?: throw IllegalStateException("缺少word")
            1 -> {
                val activity = target as ActivityShare
                val uri = Uri.parse("package:" + activity.packageName)
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                activity.startActivity(intent)
                Unit
            }
            else -> {
                val fragment = target as HelpFragment
                WebActivity.Launcher.start(fragment.requireContext(), AppUrls.HELP_URL, "")
                Unit
            }
        }
    }

}
