package com.lorvato.renviro.module.account

import android.content.Intent
import android.view.View
import com.lorvato.renviro.module.main.setting.NewMineFragment
import com.lorvato.renviro.module.vip.VipGiftActivity

/** kind 3: the free-membership entry of the mine tab opens the VIP gift page. */
class FreeVipClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = (target as NewMineFragment).requireContext()
        context.startActivity(Intent(context, VipGiftActivity::class.java))
    }
}
