/*
 * Holds an Application and lazily fetches its ClipboardManager, so application must be assigned
 * before clipboardManager is first read.
 */
package com.lorvato.renviro.utils

import android.app.Application
import android.content.ClipboardManager
import android.content.Context

object ClipBoardUtils {


    val clipboardManager by lazy {
       application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    lateinit var application: Application
}
