package com.lorvato.renviro.module.setting

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.lorvato.renviro.module.setting.activity.FeedbackActivity
import com.lorvato.renviro.web.ActivityWebView
import config.AppUrls

/** Feedback choices of the settings page: the questions page, or writing feedback. */
class FeedBackSheetDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle("意见反馈")
            .setItems(arrayOf("常见问题及解决方法", "意见反馈")) { _, which ->
                val context = requireContext()
                if (which == 0) {
                    ActivityWebView.start(context, "常见问题及解决方法", AppUrls.FAQ)
                } else {
                    context.startActivity(
                        Intent(context, FeedbackActivity::class.java).putExtra("type", FeedbackActivity.MODE_COMMON)
                    )
                }
            }
            .setNegativeButton("取消", null)
            .create()
    }
}
