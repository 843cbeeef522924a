package com.lorvato.renviro.module.share

import android.widget.Toast

/** Tells the user the share card was saved. */
internal class ShowShareSuccessRunnable(private val activity: ActivityShare) : Runnable {
    override fun run() {
        Toast.makeText(activity, "图片已保存到相册", Toast.LENGTH_SHORT).show()
    }
}
