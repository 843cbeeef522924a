/*
 * Routes a click by kind: 0 steps a PlayerFragment back one item, 1 finishes a
 * WeChatLoginActivity, and any other kind invokes target as a no-argument function. A target of
 * the wrong type throws ClassCastException.
 */
package com.lorvato.renviro.module.learningnew.fragment

import android.view.View
import com.lorvato.renviro.module.login.activity.WeChatLoginActivity

class ActionClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = target as PlayerFragment
                // At position 0 nothing happens; zeroing completedCount restarts the repeat tally
                // for the earlier item.
                if (fragment.position - 1 >= 0) {
                    fragment.completedCount = 0
                    fragment.position -= 1
                    fragment.advanceProgress(fragment.position)
                    fragment.adapter.selectPosition(fragment.position)
                    fragment.scrollToPosition()
                }
            }
            1 -> (target as WeChatLoginActivity).finish()
            else -> (target as Function0<*>).invoke()
        }
    }
}
