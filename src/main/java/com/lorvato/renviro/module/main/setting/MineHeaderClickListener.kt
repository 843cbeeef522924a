/*
 * The target is untyped and is cast by mode. Callers must pair mode 0 with the header binding and
 * every other mode with the mask window, or the click throws ClassCastException.
 */
package com.lorvato.renviro.module.main.setting

import android.view.View
import app.wechatlogin.WeChatLoginLauncher
import session.UserSession

/**
 * 个人中心头部与遮罩窗口的点击监听
 * mode: 0=未登录时跳转登录, 其他=遮罩窗口淡出关闭
 */
class MineHeaderClickListener(
    private val target: Any, // IncludeMineHeaderBinding or WordMaskWindow
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val b = target as com.lorvato.renviro.databinding.IncludeMineHeaderBinding
                // A click from a user who is already logged in does nothing.
                if (!UserSession.isLoggedIn()) {
                    WeChatLoginLauncher.launchWeChatLogin(b.rootLayout.context, false)
                }
            }
            else -> {
                val w = target as com.lorvato.renviro.view.WordMaskWindow
                // The window is dismissed only when the 100 ms fade ends, through withEndAction.
                w.animate().alpha(0f).setDuration(100)
                    .withEndAction { w.dismiss() }
            }
        }
    }
}
