/*
 * One click listener serves three screens, and type decides both what a click does and which class
 * target must be. With 0 it shows the sync help dialog from a HomeCardFragment, with 1 it opens
 * StudyPreferencesActivity from a SettingFragment, and with anything else it calls onBackPressed
 * on an ActivityWebView.
 */
package com.lorvato.renviro.module.main.newhome

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.View
import android.view.View.OnClickListener
import androidx.core.text.inSpans
import com.lorvato.renviro.module.learningnew.activity.LearningActionDispatcher
import com.lorvato.renviro.module.setting.SettingFragment
import com.lorvato.renviro.module.setting.activity.StudyPreferencesActivity
import com.lorvato.renviro.web.ActivityWebView
import app.dialog.MessageDialog

class HomeClickListener(private val target: Any, private val type: Int) : OnClickListener {
    override fun onClick(view: View?) {
        // Each branch casts target without a check, so a type that does not match the target's
        // class throws ClassCastException at click time.
        when (type) {
            0 -> MessageDialog.Factory
                .show(
                    (target as HomeCardFragment).requireContext(),
                    "",
                    SpannableStringBuilder().let { builder ->
                        builder.inSpans(RelativeSizeSpan(0.95f)) {
                            append(
                                "1. 每5分钟产生的数据在回到首页时同步一次。\n" +
                                        "2. 回到APP首页，并将APP放置于后台触发同步。\n" +
                                        "3. 点击“立即同步”按钮可进行同步。"
                            )
                        }
                        SpannedString(builder)
                    },
                    "",
                    LearningActionDispatcher(target, 2)
                )
                .messageView
                ?.setGravity(Gravity.START)

            1 -> {
                val context = (target as SettingFragment).requireContext()
                context.startActivity(Intent(context, StudyPreferencesActivity::class.java))
            }

            else -> (target as ActivityWebView).onBackPressed()
        }
    }
}
