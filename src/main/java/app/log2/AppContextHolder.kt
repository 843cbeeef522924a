package app.log2

import android.app.Application
import android.content.Context

/** The application, set by RenviRoApp when it is attached, for code that has no context of its own. */
object AppContextHolder {
    lateinit var context: Context

    val application: Application
        get() = context as Application
}
