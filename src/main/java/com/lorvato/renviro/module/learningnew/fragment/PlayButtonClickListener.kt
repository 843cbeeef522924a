package com.lorvato.renviro.module.learningnew.fragment

import android.view.View

/** Kind 0: skips the word being played and moves on to the next one at once. */
class PlayButtonClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val player = target as PlayerFragment
        val task = player.progressTask ?: return
        player.handler.removeCallbacks(task)
        // A full repeat count makes the task step to the next position.
        player.completedCount = player.repeatCount
        task.run()
    }
}
