/*
 * Ignores the UserBean it receives and launches refreshUserDataJob in the activity's
 * lifecycleScope, so the job is cancelled when the activity is destroyed.
 */
package com.lorvato.renviro.module.fix

import androidx.lifecycle.lifecycleScope
import com.quasalor.http.bean.UserBean
import kotlinx.coroutines.launch

class UserDataRefreshCallback(val activity: DatabasesMigrateActivity) : (UserBean) -> Unit {
    override fun invoke(bean: UserBean) {
        activity.lifecycleScope.launch {
            refreshUserDataJob(activity)
        }
    }
}
