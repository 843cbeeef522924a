/*
 * Handles a tap that starts a data sync. Logged-out users go to the login screen. A sync already
 * in progress shows a wait toast. Otherwise HomeCardFragment.checkAndSync runs in a coroutine on
 * the fragment's lifecycleScope.
 */
package com.lorvato.renviro.module.main.newhome

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import session.UserSession
import toast.ToastUtil

class SyncGateClickListener(
    private val textView: TextView,
    private val fragment: HomeCardFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (UserSession.isLoggedIn()) {
            // Testing isSyncing before launching keeps a second tap from starting another sync
            // while one is still in progress.
            if (fragment.syncLifecycle.isSyncing) {
                ToastUtil.show("数据同步中，请稍后")
            } else {
                val coroutineScope = fragment.lifecycleScope
                coroutineScope.launch {
                    HomeCardFragment.checkAndSync(fragment)
                }
            }
        } else {
            // No signed-in user: open the login screen inside this app
            val context = textView.context
            context.startActivity(
                Intent("com.quasalor.login.LOGIN_PAGE").apply {
                    setPackage(textView.context.packageName)
                }
            )
        }
    }
}
