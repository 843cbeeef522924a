package app

import android.content.Context
import app.log2.AppContextHolder

/** Keeps the night mode choice under "night_mode", where RenviRoApp and the settings screens read it. */
object SharedWordCache {
    fun setModeValue(value: Int) {
        AppContextHolder.context.getSharedPreferences("night_mode", Context.MODE_PRIVATE)
            .edit().putInt("night_mode", value).apply()
    }
}
