/*
 * Tap handler that calls VipGiftActivity.requestNet(1, …), passing a ToastRefreshHandler as the
 * result callback.
 */
package com.lorvato.renviro.module.vip

import android.widget.TextView

class RequestGiftClickHandler(val activity: VipGiftActivity) : (TextView) -> Unit {

    override fun invoke(it: TextView) {
        activity.requestNet(1, ToastRefreshHandler(activity))
    }
}
