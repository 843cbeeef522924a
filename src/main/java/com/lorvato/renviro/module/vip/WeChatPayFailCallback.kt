package com.lorvato.renviro.module.vip

import toast.ToastUtil

/** A WeChat payment of the membership sheet that ended unpaid. */
class WeChatPayFailCallback : () -> Unit {
    override fun invoke() {
        ToastUtil.show("支付未完成")
    }
}
