package callbacks

import android.app.Activity
import android.view.View

/** The top bar's back icon of a settings screen: acts as a back press on it. */
class BackClickListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
    }
}
