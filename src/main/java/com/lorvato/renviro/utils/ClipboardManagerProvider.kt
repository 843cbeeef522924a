/*
 * Fetches the system ClipboardManager from the application context each time this function object
 * is invoked.
 */
package com.lorvato.renviro.utils

import android.content.ClipboardManager
import android.content.Context
import app.log2.AppContextHolder

class ClipboardManagerProvider: () -> ClipboardManager {

    override fun invoke(): ClipboardManager {
        return AppContextHolder.application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }
}
