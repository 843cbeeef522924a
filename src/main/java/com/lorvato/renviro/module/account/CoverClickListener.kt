package com.lorvato.renviro.module.account

import android.view.View
import com.lorvato.renviro.module.learningnew.fragment.PlayerFragment

/** Kind 1: the player goes back one word and plays it again. */
class CoverClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val player = target as PlayerFragment
        val task = player.progressTask ?: return
        player.handler.removeCallbacks(task)
        if (player.position > 0) player.position -= 1
        player.completedCount = 0
        task.run()
    }
}
