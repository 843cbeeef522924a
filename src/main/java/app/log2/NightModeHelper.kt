package app.log2

import androidx.appcompat.app.AppCompatDelegate

object NightModeHelper {
    /** 0 follows the system, 1 is night, 2 is day, as stored under "night_mode". */
    @JvmStatic
    fun setNightMode(mode: Int) {
        when (mode) {
            0 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            1 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            2 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }
}
