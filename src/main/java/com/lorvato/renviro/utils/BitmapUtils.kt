package com.lorvato.renviro.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.io.File
import java.io.FileOutputStream

/** Snapshots of a view, and saving them as PNG files that share targets can read. */
object BitmapUtils {

    /** Where a save ends: the saved file's path, or failure. */
    interface ShareResultCallback {
        fun onSuccess(imagePath: String)

        fun onFailure()
    }

    /** Draws the view, at its laid-out size, into a new bitmap. */
    @JvmStatic
    fun viewToBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** Writes the bitmap to the app's "share" files folder; a null bitmap or a write error fails. */
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap?, callback: ShareResultCallback) {
        if (bitmap == null) {
            callback.onFailure()
            return
        }
        val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "share")
        val file = File(dir, "share_${System.currentTimeMillis()}.png")
        val saved = runCatching {
            dir.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }.getOrDefault(false)
        if (saved) callback.onSuccess(file.absolutePath) else callback.onFailure()
    }
}
