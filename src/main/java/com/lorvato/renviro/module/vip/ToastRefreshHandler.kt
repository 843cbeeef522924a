/*
 * String callback that shows the received text as a toast, then calls animateOut().
 */
package com.lorvato.renviro.module.vip

import toast.ToastUtil

class ToastRefreshHandler(val activity: VipGiftActivity) : (String) -> Unit {

    override fun invoke(it: String) {
        ToastUtil.show(it)
        activity.animateOut()
    }
}
