package com.lorvato.renviro.module.share

import android.graphics.Bitmap
import android.provider.MediaStore

/** Saving the share card into the system gallery. */
object ThirdPartyShareUtil {

    /** The save, to run off the main thread; the result is shown through ActivityShareCallback. */
    @JvmStatic
    fun saveImageToGalleryRunnable(activity: ActivityShare, bitmap: Bitmap): Runnable = Runnable {
        val callback = ActivityShareCallback(activity)
        val uri = runCatching {
            MediaStore.Images.Media.insertImage(
                activity.contentResolver, bitmap, "share_${System.currentTimeMillis()}", "词根单词"
            )
        }.getOrNull()
        if (uri != null) callback.onSuccess(uri) else callback.onFailure()
    }
}
