/*
 * Runs one playback step for a PlayerFragment. Once completedCount reaches repeatCount, it zeroes
 * the count and moves to the next item. Otherwise it reapplies the current position to progress,
 * adapter and scroll.
 */
package com.lorvato.renviro.module.learningnew.fragment

class PlayerAdvanceTask(val player: PlayerFragment) : Runnable {
    override fun run() {
        if (player.completedCount >= player.repeatCount) {
            player.completedCount = 0
            player.position += 1
        }
        player.advanceProgress(player.position)
        player.adapter.selectPosition(player.position)
        player.scrollToPosition()
    }
}
