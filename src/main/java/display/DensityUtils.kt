package display

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * dp and sp to pixels, by the display metrics of the given context, else of the system. Int
 * values give whole pixels, rounded; Float values give exact pixels.
 */
object DensityUtils {
    private val density: Float
        get() = Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * density).roundToInt()

    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * density

    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Int =
        (dp * (context?.resources?.displayMetrics?.density ?: density)).roundToInt()

    fun dpToPxInt(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun dpToPxF(dp: Float): Float = dpToPx(dp)

    fun dpToPxFloat(dp: Int): Float = dpToPx(dp.toFloat())

    fun dp(dp: Int): Int = dpToPx(dp)

    fun dp(dp: Float): Float = dpToPx(dp)

    fun dp2px(dp: Int): Int = dpToPx(dp)

    fun dp2px(dp: Float): Float = dpToPx(dp)

    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int = dpToPx(context, dp)

    @JvmStatic
    fun dip2px(context: Context?, dp: Float): Int = dpToPx(context, dp)

    fun spToPx(sp: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), Resources.getSystem().displayMetrics
    ).roundToInt()

    fun sp(sp: Int): Int = spToPx(sp)
}

val Int.dp: Int
    get() = DensityUtils.dpToPx(this)

val Float.dp: Float
    get() = DensityUtils.dpToPx(this)
