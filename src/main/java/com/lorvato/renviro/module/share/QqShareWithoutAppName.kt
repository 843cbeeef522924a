/*
 * Once BitmapUtils reports a saved image path, shares that local image to QQ through the Tencent
 * SDK without an app name. The outcome goes to a ShareUtils.ShareListener.
 */
package com.lorvato.renviro.module.share

import android.os.Bundle
import com.tencent.tauth.Tencent
import com.lorvato.renviro.utils.BitmapUtils
import com.lorvato.renviro.utils.ShareUtils

internal class QqShareWithoutAppName(private val activity: ActivityShare) :
    BitmapUtils.ShareResultCallback {
    override fun onSuccess(imagePath: String) {
        Tencent.setIsPermissionGranted(true)
        Tencent.createInstance(
            "YOUR_QQ_APP_ID",
            activity.applicationContext, activity.packageName + ".fileProvider"
        ).shareToQQ(activity, Bundle().apply {
            putString("imageLocalUrl", imagePath)
            putInt("req_type", 5)
            // This cflag differs from the app-name variant, and the appName key is left out.
            putInt("cflag", 1)
        }, ShareUtils.ShareListener())
    }

    override fun onFailure() {
    }

}
