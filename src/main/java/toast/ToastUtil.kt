package toast

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes

/**
 * Short toasts. Without a context the application context set by RenviRoApp is used; an icon of 0
 * shows the text alone, any other icon is shown above the text.
 */
object ToastUtil {
    lateinit var context: Context

    @JvmStatic
    fun show(msg: String?) = show(null, 0, msg)

    @JvmStatic
    fun show(ctx: Context?, msg: String?) = show(ctx, 0, msg)

    @JvmStatic
    fun show(ctx: Context?, @DrawableRes icon: Int, msg: String?) {
        val c = ctx ?: context
        // Toasts need a looper thread: calls from other threads are handed to the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { show(c, icon, msg) }
            return
        }
        if (icon == 0) {
            Toast.makeText(c, msg.orEmpty(), Toast.LENGTH_SHORT).show()
            return
        }
        val pad = (16 * c.resources.displayMetrics.density).toInt()
        val view = TextView(c).apply {
            text = msg
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
            compoundDrawablePadding = pad / 2
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply {
                setColor(0xCC000000.toInt())
                cornerRadius = pad / 2f
            }
        }
        Toast(c).apply {
            duration = Toast.LENGTH_SHORT
            @Suppress("DEPRECATION")
            this.view = view
            setGravity(Gravity.CENTER, 0, 0)
        }.show()
    }
}
