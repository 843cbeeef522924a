/*
 * Single click listener whose type code chooses both the action and how target is cast: 0 finishes
 * a word-list activity, 1 opens WeChat login only when no user is logged in, and any other code
 * calls a view holder's retry callback.
 */
package com.lorvato.renviro.module.data

import session.UserSession
import android.view.View
import com.lorvato.renviro.databinding.IncludeMineHeaderBinding
import com.lorvato.renviro.module.learning.adapter.newdetails.viewholder.EtymologicalAnalysisViewHolder
import app.wechatlogin.WeChatLoginLauncher

class ClickHandler(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> (target as BaseNewWordListContentActivity).finish()
            1 -> if (!UserSession.isLoggedIn()) {
                WeChatLoginLauncher.launchWeChatLogin(
                    (target as IncludeMineHeaderBinding).root.context,
                    false
                )
            }
            else -> (target as EtymologicalAnalysisViewHolder).onRetry.invoke()
        }
    }
}
