package display

import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * dp and sp to pixels, by the system's display metrics. Int values give whole pixels, rounded;
 * Float values give exact pixels.
 */
object DensityUtils {
    private val density: Float
        get() = Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * density).roundToInt()

    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * density

    fun spToPx(sp: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), Resources.getSystem().displayMetrics
    ).roundToInt()
}

val Int.dp: Int
    get() = DensityUtils.dpToPx(this)

val Float.dp: Float
    get() = DensityUtils.dpToPx(this)
