/*
 * On click, opens WebActivity with the privacy agreement URL and an empty title, starting it from
 * the VIP sheet activity passed in.
 */
package com.lorvato.renviro.module.vip

import android.content.Intent
import android.view.View
import com.lorvato.renviro.web.WebActivity
import config.AppUrls

class OpenPrivacyPolicyListener(private val activity: VipOpenSheetActivity) :
    (View) -> Unit {

    override fun invoke(p1: View) {
        val url = AppUrls.PRIVACY_AGREEMENT
        val intent = Intent(activity, WebActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", "")
        activity.startActivity(intent)
    }
}
