/*
 * Tap handler that confirms, via a danger dialog, giving up the one-time gift; the dialog's
 * callback finishes VipGiftActivity.
 */
package com.lorvato.renviro.module.vip

import app.dialog.DangerConfirmDialog
import android.widget.TextView

class GiveUpClickHandler(val activity: VipGiftActivity) : (TextView) -> Unit {

    override fun invoke(it: TextView) {
        DangerConfirmDialog.Factory.showDefault(activity, "温馨提示", "本次福利领取机会仅有一次，若放弃将无法补领，是否确认不领取？", "不领取", "再想想", {
            activity.finish()
        })
    }
}
