package com.lorvato.renviro.module.learningnew.fragment

import android.view.View

/** Kind 0: steps the pause between plays through 1 to 4 seconds. */
class IntervalClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val player = target as PlayerFragment
        player.intervalSeconds = player.intervalSeconds % 4 + 1
        player.refreshCountTexts()
    }
}
