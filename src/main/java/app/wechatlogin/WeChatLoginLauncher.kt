/*
 * Opens WeChatLoginActivity and passes the caller's mode in the "type" extra: SKIP_MODE for skip
 * mode, CLOSE_MODE otherwise.
 */
package app.wechatlogin

import android.content.Context
import android.content.Intent
import com.lorvato.renviro.module.login.activity.WeChatLoginActivity

object WeChatLoginLauncher {
    /**
     * Lets Java code call launchWeChatLogin without going through INSTANCE.
     */
    @JvmStatic
    fun launchWeChatLogin(context: Context, isFromSkipMode: Boolean) {
        val type = if (isFromSkipMode) WeChatLoginActivity.Type.SKIP_MODE else WeChatLoginActivity.Type.CLOSE_MODE
        val intent = Intent(context, WeChatLoginActivity::class.java)
        intent.putExtra("type", type)
        context.startActivity(intent)
    }
}
