/*
 * A function object whose integer type picks one of two unrelated jobs on an untyped target. Type
 * 0 casts the target to CodeLoginActivity, toggles it between code and password login, then
 * redraws it. Any other type casts the target to NewHomeFragment and rebuilds its cards from the
 * value. A target or value of the wrong type throws ClassCastException at the cast.
 */
package com.lorvato.renviro.module.login.activity

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import com.lorvato.renviro.module.main.HomeCardData
import com.lorvato.renviro.module.main.newhome.HomeCardFragment
import com.lorvato.renviro.module.main.newhome.NewHomeFragment

class CodeLoginSwitchHandler(private val target: Any, private val type: Int) : (Any) -> Unit {
    override operator fun invoke(value: Any) {
        when (type) {
            // In this branch the value argument is not used.
            0 -> {
                val activity = target as CodeLoginActivity
                // Both code-login steps switch to password login. Password login returns to
                // CODE_LOGIN, the first step, and cancels the activity's countdown timer on the
                // way.
                activity.type = when (activity.type) {
                    CodeLoginActivity.Type.CODE_LOGIN -> CodeLoginActivity.Type.PASSWORD_LOGIN
                    CodeLoginActivity.Type.CODE_LOGIN_NEXT -> CodeLoginActivity.Type.PASSWORD_LOGIN
                    CodeLoginActivity.Type.PASSWORD_LOGIN -> {
                        activity.countDownTimer.cancel()
                        CodeLoginActivity.Type.CODE_LOGIN
                    }
                }
                activity.updateUI()
            }
            else -> {
                val cards = value as List<HomeCardData>
                val fragment = target as NewHomeFragment
                fragment.binding.progressIndicator.visibility = View.GONE
                // Both lists are cleared first, so an empty result leaves no stale cards. Filling
                // them together keeps cardFragments[i] built from cards[i].
                fragment.cards.clear()
                fragment.cardFragments.clear()

                if (cards.isNotEmpty()) {
                    fragment.cards.addAll(cards)
                    // With three cards, this builds three HomeCardFragment instances, each holding
                    // its own HomeCardData under "data". bundleOf throws IllegalArgumentException
                    // at runtime if HomeCardData is not a type a Bundle can hold.
                    val fragments = fragment.cards.map { HomeCardFragment().apply {
                        arguments = bundleOf("data" to it)
                    }}
                    fragment.cardFragments.addAll(fragments)
                }
                fragment.updateCards() // 初始化完成后更新UI
            }
        }
    }
}
