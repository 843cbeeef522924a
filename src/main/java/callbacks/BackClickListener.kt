package callbacks

import android.app.Activity
import android.view.View
import com.lorvato.renviro.module.setting.activity.ActivityLogicSetting

/**
 * The top bar's back icon of a settings screen: acts as a back press on it. The review logic
 * screen (kind 5) asks first when its changes are not saved.
 */
class BackClickListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 5) {
            (activity as ActivityLogicSetting).confirmExit()
        } else {
            activity.onBackPressed()
        }
    }
}
