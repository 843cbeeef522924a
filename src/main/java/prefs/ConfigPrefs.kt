package prefs

import android.content.SharedPreferences

/** The "config" SharedPreferences, set by RenviRoApp.onCreate. */
object ConfigPrefs {
    @JvmField
    var prefs: SharedPreferences? = null
}
