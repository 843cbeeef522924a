package com.lorvato.renviro.utils

import android.content.Context
import api.AppUrls
import com.lorvato.renviro.web.ActivityWebView
import session.UserSession

object PieDetailNavigator {

    private fun callString():String{
        return AppUrls.baseUrl+"/app/words/pieDetail"
    }

    @JvmStatic
    fun openPieDetailTo(context: Context, pie: String, derivedWordRoot: String) {
        // uid is the current session user id at call time.
        ActivityWebView.start(context, "词源词根详情",callString()+"?pie=$pie&to=$derivedWordRoot&uid=${UserSession.userId}")
    }

    @JvmStatic
    fun openPieDetail(context: Context, pie: String) {
        ActivityWebView.start(context, "词源词根详情",callString()+"?pie=$pie&uid=${UserSession.userId}")
    }
}
