package actions

import android.app.Activity
import android.view.View

/** The close button of a web page: closes the page whatever its history. */
class CloseClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
