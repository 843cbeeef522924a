package com.lorvato.renviro.module.account

import android.view.View
import com.lorvato.renviro.module.main.setting.AccountSafeClickListener
import com.lorvato.renviro.module.main.setting.NewMineFragment

/** kind 1: the account row of the mine tab opens the account page (login first for a guest). */
class AccountSettingClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        AccountSafeClickListener(target as NewMineFragment).onClick(v)
    }
}
