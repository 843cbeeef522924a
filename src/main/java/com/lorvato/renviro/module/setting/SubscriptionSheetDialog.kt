package com.lorvato.renviro.module.setting

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import session.UserSession

/** Membership of the settings page: the stored member state, and the way to the VIP page. */
class SubscriptionSheetDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val user = UserSession.loadUser()
        val message = when {
            user == null -> "登录后可查看会员订阅"
            user.memberLevel == 0 || !user.isPay -> "当前未开通会员"
            user.memberLevel == 2 -> "词根单词·永久会员"
            else -> "词根单词·会员"
        }
        return AlertDialog.Builder(requireContext())
            .setTitle("会员订阅")
            .setMessage(message)
            .setPositiveButton(if (user == null) "去登录" else "会员中心") { _, _ ->
                val context = requireContext()
                val action = if (user == null) "com.quasalor.login.LOGIN_PAGE" else "com.quasalor.VIP_PAGE"
                context.startActivity(Intent(action).setPackage(context.packageName))
            }
            .setNegativeButton("关闭", null)
            .create()
    }
}
