package webclient

import android.view.View

/** Consumes every long press on a web page, so no text selection or context menu shows. */
class LongPressListener : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean = true
}
