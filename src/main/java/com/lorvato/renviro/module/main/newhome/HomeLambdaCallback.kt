/*
 * Callback whose behaviour is chosen by kind: 0 closes a loading dialog and shows the message as a
 * toast, and any other value switches the activity's status and navigation bars to light
 * appearance.
 */
package com.lorvato.renviro.module.main.newhome

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.lorvato.renviro.utils.LoadingDialog
import com.lorvato.renviro.web.BaseWebActivity
import toast.ToastUtil

class HomeLambdaCallback(private val target: Any, _kind: Int) : (Any?) -> Unit {
    val kind: Int = _kind
    override fun invoke(data: Any?) {
        when(kind){
            0->{
                // These casts throw ClassCastException if target and data don't match the chosen
                // kind.
                val msg=data as String
                val loadingDialog =target as LoadingDialog
                loadingDialog.dismiss()
                ToastUtil.show(msg)
            }
            else ->{
                val data1=data as Map<String,Any?>
                val activity=target as BaseWebActivity
                val windowInsetsController: WindowInsetsControllerCompat =
                    WindowCompat.getInsetsController(activity.window, activity.window.decorView)
                // Light appearance makes the icons on both bars dark.
                windowInsetsController.isAppearanceLightStatusBars=true
                windowInsetsController.isAppearanceLightNavigationBars=true
            }
        }
    }
}
