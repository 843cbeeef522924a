/*
 * Reports whether the privacy flag is set in the private config preferences, and gives false if it
 * was never written.
 */
package com.lorvato.renviro.utils

import android.content.Context

object PrivacyPrefs {
    @JvmStatic
    fun isPrivacyConfirmed(context: Context): Boolean {
        return context.getSharedPreferences(
            "config",
            Context.MODE_PRIVATE,
        ).getBoolean(
            "FIRST_CONFIRM_PRIVACY",
            false,
        )
    }
}
