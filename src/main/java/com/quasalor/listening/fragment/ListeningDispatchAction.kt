/*
 * Runs one of three unrelated actions chosen by kind, and each kind casts target to the screen it
 * expects. Kind 0 returns a string. Every other kind returns Unit after its side effect.
 */
package com.quasalor.listening.fragment

import android.content.Intent
import com.lorvato.renviro.module.details.DetailsActivity
import com.lorvato.renviro.module.login.activity.CodeLoginActivity
import com.lorvato.renviro.module.login.activity.WeChatLoginActivity

internal class ListeningDispatchAction(
    private val target: Any,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            // Falls back to an empty string when the fragment has no arguments or no "c3" entry.
            0 -> return (target as ListeningClassification3ContentsFragment).arguments?.getString("c3") ?: ""
            // The safe call skips the refresh when detailsFragment is null.
            1 -> (target as DetailsActivity).detailsFragment?.refreshDetails()
            else -> (target as WeChatLoginActivity).apply {
                // 去密码登录页面
                Intent(this, CodeLoginActivity::class.java).apply {
                    // Opens the code login screen in password mode, so it can close afterwards.
                    putExtra("type", CodeLoginActivity.Type.PASSWORD_LOGIN)
                    putExtra("mode", CodeLoginActivity.Mode.CLOSE)
                    startActivity(this)
                }
            }
        }
        return Unit
    }
}
