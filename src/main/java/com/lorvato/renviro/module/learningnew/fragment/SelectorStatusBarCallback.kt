/*
 * Acts as a one-argument callback. Kind 0 selects the second answer card of a
 * WordAnswerSelectorFragment. Other kinds turn off the light appearance of a BaseWebActivity's
 * status and navigation bars.
 */
package com.lorvato.renviro.module.learningnew.fragment

import androidx.cardview.widget.CardView
import androidx.core.view.WindowCompat
import com.lorvato.renviro.databinding.FragmentWordAnswerOptionsBinding
import com.lorvato.renviro.web.BaseWebActivity

class SelectorStatusBarCallback(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(param1: Any?) {
        when (kind) {
            0 -> {
                // The argument must be a CardView; anything else, null included, makes the cast
                // throw.
                param1 as CardView
                val fragment = target as WordAnswerSelectorFragment
                // Index 1 is passed together with selectorItem2.
                fragment.selectOption((fragment.binding as FragmentWordAnswerOptionsBinding).selectorItem2, 1)
            }
            else -> {
                // The argument must be a Map, or the cast throws before the bar appearance is
                // changed.
                param1 as Map<*, *>
                val activity = target as BaseWebActivity
                val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
                controller.isAppearanceLightStatusBars = false
                controller.isAppearanceLightNavigationBars = false
            }
        }
    }

}
