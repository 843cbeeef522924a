/*
 * Opens the pieDetail page from the base URL in the in-app web activity under a fixed title. The
 * pie value, an optional target root and the current user id are added as query parameters.
 */
package com.lorvato.renviro.utils

import android.content.Context
import config.AppUrls
import com.lorvato.renviro.web.ActivityWebView
import session.UserSession

object PieDetailNavigator {

    private fun callString():String{
        return AppUrls.BASE_URL + "app/words/pieDetail"
    }

    @JvmStatic
    fun openPieDetailTo(context: Context, pie: String, derivedWordRoot: String) {
        ActivityWebView.start(context, "词源词根详情",callString()+"?pie=$pie&to=$derivedWordRoot&uid=${UserSession.getUserId()}")
    }

    @JvmStatic
    fun openPieDetail(context: Context, pie: String) {
        ActivityWebView.start(context, "词源词根详情",callString()+"?pie=$pie&uid=${UserSession.getUserId()}")
    }
}
