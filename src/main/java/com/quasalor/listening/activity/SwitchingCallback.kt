package com.quasalor.listening.activity

import com.lorvato.renviro.module.main.setting.MineFragment
import com.quasalor.http.bean.UserBean

/**
 * A value switched in on the older mine tab (kind 1, MineFragment): the user fetched from the
 * server shows in the tab's header, and the logout entry follows the login state.
 */
class SwitchingCallback(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val fragment = target as MineFragment
        val user = value as UserBean?
        val header = fragment.binding.headerBinding
        header.nameText.text = user?.nickname ?: "点击登录"
        header.vipText.text = user?.membershipStatus?.takeIf { it.isNotEmpty() } ?: "开通VIP，解锁四大类会员特权"
        fragment.updateLogoutVisibility()
    }
}
