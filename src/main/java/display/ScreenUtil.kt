package display

import android.content.Context
import android.content.res.Configuration

/** Screen size in pixels and the tablet check. */
object ScreenUtil {
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** Large and extra-large screens count as tablets. */
    @JvmStatic
    fun isTablet(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE

    /** Tablets may rotate; phones stay in portrait. */
    fun isRotationAllowed(context: Context): Boolean = isTablet(context)
}
