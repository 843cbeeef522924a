/*
 * Runs with the latest UserBean, or null. It refreshes the nickname, then shows either the member
 * status card or the promotional tips row in the header.
 */
package com.lorvato.renviro.module.main.setting

import android.view.View
import com.lorvato.renviro.databinding.FragmentNavNewMineBinding
import com.quasalor.http.bean.UserBean

/**
 * 用户信息更新回调：刷新个人中心头部的会员信息
 */
class MineHeaderUpdater(
    private val fragment: NewMineFragment
) : (UserBean?) -> Unit {

    override fun invoke(bean: UserBean?) {
        fragment.updateNickname()
        // The cast throws if the fragment's binding is not a FragmentNavNewMineBinding.
        val b = (fragment.binding as FragmentNavNewMineBinding).includeMineHeader
        val vipText = b.vipText
        val idText = b.idText
        val vipStatusCard = b.llVipStatusCard
        val tipsContainer = b.llTipsContainer

        if (bean != null) {
            val memberStatusText = bean.membershipStatus
            // Levels 1 and 2 show the status card. Any other level, such as 0, takes the tips-row
            // branch.
            if (bean.memberLevel == 1 || bean.memberLevel == 2) {
                tipsContainer.visibility = View.GONE
                vipStatusCard.visibility = View.VISIBLE

                val renewIcon = b.ivRenew
                // INVISIBLE hides the renew icon for level 2 but keeps its space in the layout.
                // GONE would let the neighbouring views shift.
                renewIcon.visibility = if (bean.memberLevel == 2) View.INVISIBLE else View.VISIBLE

                val expireText = b.tvVipStatus2
                expireText.visibility = if (memberStatusText.isNotEmpty()) View.VISIBLE else View.GONE
                expireText.text = memberStatusText

                val levelText = b.tvVipType
                levelText.visibility = View.VISIBLE
                levelText.text = if (bean.memberLevel == 2) "词根单词·永久会员" else "词根单词·会员"
            } else {
                tipsContainer.visibility = View.VISIBLE
                vipStatusCard.visibility = View.GONE
                // An empty status text shows the default offer with 详情. A non-empty one is shown
                // as-is with 续费.
                if (memberStatusText.isEmpty()) {
                    vipText.text = "开通VIP，解锁四大类会员特权"
                    idText.text = "详情"
                } else {
                    vipText.text = memberStatusText
                    idText.text = "续费"
                }
            }
        } else {
            // A null bean gets the same view as a non-member whose status text is empty.
            tipsContainer.visibility = View.VISIBLE
            vipStatusCard.visibility = View.GONE
            vipText.text = "开通VIP，解锁四大类会员特权"
            idText.text = "详情"
        }
    }
}
