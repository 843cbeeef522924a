package com.lorvato.renviro.module.details

import action.ActionCallback
import android.content.Intent
import android.view.View
import com.lorvato.renviro.module.account.AccountSafeActivity
import com.lorvato.renviro.module.setting.activity.ActivityOtherSetting

class ViewClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Kind 0 expects an ActionCallback target; any other kind expects ActivityOtherSetting and
        // opens AccountSafeActivity.
        when (kind) {
            0 -> {
                (target as ActionCallback).perform()
            }

            else -> {
                // A target of the wrong type throws ClassCastException on click.
                val activity = target as ActivityOtherSetting
                val intent = Intent(activity, AccountSafeActivity::class.java)
                activity.startActivity(intent)
            }
        }
    }
}
