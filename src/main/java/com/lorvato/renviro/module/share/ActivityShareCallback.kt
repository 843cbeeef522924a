/*
 * Carries BitmapUtils share results back to ActivityShare on the UI thread. Success runs
 * ShowShareSuccessRunnable, and failure shows a short toast.
 */
package com.lorvato.renviro.module.share

import android.widget.Toast
import com.lorvato.renviro.utils.BitmapUtils

internal class ActivityShareCallback(private val activity: ActivityShare) :
    BitmapUtils.ShareResultCallback {
    override fun onSuccess(imagePath: String) = activity.runOnUiThread(
        ShowShareSuccessRunnable(activity)
    )

    override fun onFailure() = activity.runOnUiThread {
        Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show()
    }
}
