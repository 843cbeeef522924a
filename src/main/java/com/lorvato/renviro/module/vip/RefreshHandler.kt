/*
 * String callback that ignores its argument and calls VipGiftActivity.animateOut().
 */
package com.lorvato.renviro.module.vip

class RefreshHandler(val activity: VipGiftActivity) : (String) -> Unit {

    override fun invoke(it: String) {
        activity.animateOut()
    }
}
