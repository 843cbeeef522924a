package app.log2

import android.content.Context

object VersionUtils {
    /** Version code of the installed app. */
    @JvmStatic
    fun getVersionCode(context: Context): Long =
        context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
}
