/*
 * One-argument callback on a fragment, dispatched by kind. Kind 0 opens the listening list with
 * the clicked classification as the bean extra. Any other kind treats the argument as the new
 * error-vibrate setting of a detail settings dialog.
 */
package com.quasalor.listening.fragment

import android.content.Intent
import androidx.fragment.app.Fragment
import com.lorvato.renviro.R
import com.quasalor.listening.activity.ListeningListActivity
import com.quasalor.listening.net.server.ListeningClassification2
import com.lorvato.renviro.module.details.DetailSettingDialog
import app.config.getAppConfigStore
import toast.ToastUtil

class ListeningActionCallback(
    val fragment:Fragment,
    val kind:Int
): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when(kind){
            0->{
                val it = p1 as ListeningClassification2
                val activity = (fragment as ListeningCategoryContentsFragment).requireActivity()
                val intent = Intent(activity, ListeningListActivity::class.java)
                intent.putExtra("bean", it)
                activity.startActivity(intent)
            }
            else->{
                val booleanValue = p1 as Boolean
                val fragment2 = fragment as DetailSettingDialog
                val it = booleanValue
                fragment2.errorVibrate = it
                // The dialog field is set before the value is persisted under is_error_vibrate, so
                // the toast text and the change notice both read the new value.
                getAppConfigStore().encode("is_error_vibrate", it)
                val context = fragment2.requireContext()
                val message = if (fragment2.errorVibrate) fragment2.getString(R.string.vibrate_done) else fragment2.getString(R.string.vibrate_cancel)
                ToastUtil.show(context, R.drawable.ic_toast_default, message)

                // Passes the updated flag to onSettingChanged only after the toast is shown.
                fragment2.onSettingChanged(1, fragment2.errorVibrate)
            }
        }

    }
}
