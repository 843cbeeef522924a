package callbacks

import android.view.View

/** A click listener that does nothing (keeps a view clickable without an action). */
class EmptyClickListener : View.OnClickListener {
    override fun onClick(v: View) {}
}
