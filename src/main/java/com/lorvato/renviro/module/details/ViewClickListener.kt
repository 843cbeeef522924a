/*
 * Click listener that acts only on the target given at construction, so one class serves different
 * screens through kind.
 */
package com.lorvato.renviro.module.details

import android.content.Intent
import android.view.View
import com.lorvato.renviro.module.account.AccountSafeActivity
import com.lorvato.renviro.module.setting.activity.ActivityOtherSetting
import widget.ExpandableTextBuilder

class ViewClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    /**
     * The clicked view v is never read; only target and kind decide what happens.
     */
    override fun onClick(v: View) {
        // Kind 0 expects an ExpandableTextBuilder target; any other kind expects ActivityOtherSetting and
        // opens AccountSafeActivity.
        when (kind) {
            0 -> {
                (target as ExpandableTextBuilder).perform()
            }

            else -> {
                val activity = target as ActivityOtherSetting
                // The explicit Intent names AccountSafeActivity, and starting it from the settings
                // activity places it in that activity's task.
                val intent = Intent(activity, AccountSafeActivity::class.java)
                activity.startActivity(intent)
            }
        }
    }
}
