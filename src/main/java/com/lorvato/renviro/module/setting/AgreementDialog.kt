package com.lorvato.renviro.module.setting

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.lorvato.renviro.web.ActivityWebView
import config.AppUrls

/** The agreements of the settings page: each one opens in the titled web page. */
class AgreementDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val titles = arrayOf("用户使用协议", "隐私政策", "开发者致用户的一封信")
        val urls = arrayOf(AppUrls.USER_AGREEMENT, AppUrls.PRIVACY_AGREEMENT, AppUrls.DEVELOPER_LETTER)
        return AlertDialog.Builder(requireContext())
            .setTitle("隐私与协议")
            .setItems(titles) { _, which -> ActivityWebView.start(requireContext(), titles[which], urls[which]) }
            .setNegativeButton("关闭", null)
            .create()
    }
}
