/*
 * On click, launches VipWebActivity using the clicked view's context.
 */
package app.renviro.ui

import android.view.View
import com.lorvato.renviro.module.vip.VipWebActivity

class VipClickListener : View.OnClickListener {
    override fun onClick(it: View) {
        VipWebActivity.Launcher.launch(it.context)
    }
}
