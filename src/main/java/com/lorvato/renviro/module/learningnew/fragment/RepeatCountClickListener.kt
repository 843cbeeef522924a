package com.lorvato.renviro.module.learningnew.fragment

import android.view.View

/** Kind 0: steps the times each word is played through 1 to 4. */
class RepeatCountClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val player = target as PlayerFragment
        player.repeatCount = player.repeatCount % 4 + 1
        player.refreshCountTexts()
    }
}
