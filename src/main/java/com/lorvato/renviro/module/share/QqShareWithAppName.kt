/*
 * Once BitmapUtils reports a saved image path, shares that local image to QQ through the Tencent
 * SDK, attaching an app name and reporting the outcome to a ShareUtils.ShareListener; failure
 * needs no handling here.
 */
package com.lorvato.renviro.module.share

import android.os.Bundle
import com.tencent.tauth.Tencent
import com.lorvato.renviro.utils.BitmapUtils
import com.lorvato.renviro.utils.ShareUtils

internal class QqShareWithAppName(private val activity: ActivityShare) :
    BitmapUtils.ShareResultCallback {
    override fun onSuccess(imagePath: String) {
        Tencent.setIsPermissionGranted(true)
        Tencent.createInstance(
            "YOUR_QQ_APP_ID",
            activity.applicationContext, activity.packageName + ".fileProvider"
        ).shareToQQ(activity, Bundle().apply {
            putString("imageLocalUrl", imagePath)
            putString("appName", "词根单词")
            putInt("req_type", 5)
            putInt("cflag", 2)
        }, ShareUtils.ShareListener())
    }

    override fun onFailure() {
    }

}
