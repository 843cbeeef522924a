package com.lorvato.renviro.module.main.setting

import android.content.ClipData
import android.content.Context
import android.content.Intent
import com.lorvato.renviro.utils.ClipboardManagerProvider

object AppUtil {
    /** Starts the app again from its launcher page in a new task, the screens open now closed. */
    fun restartApp(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }
}

/** Puts the text on the clipboard. */
fun String.copy() = ClipboardManagerProvider().invoke().setPrimaryClip(ClipData.newPlainText("", this))
