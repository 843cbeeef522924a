package app.view

import android.view.View

/**
 * Passes a click on to [listener] unless any debounced click ran less than [time] ms before
 * (the time is shared through [lastClickTime]).
 */
class DebouncedClickListener<T : View>(
    private val time: Long,
    private val view: T,
    private val listener: (T) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= time) {
            lastClickTime = now
            listener(view)
        }
    }
}
