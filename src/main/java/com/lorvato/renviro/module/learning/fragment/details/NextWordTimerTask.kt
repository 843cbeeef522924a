package com.lorvato.renviro.module.learning.fragment.details

import com.lorvato.renviro.module.learning.activity.LearningActivity
import com.lorvato.renviro.module.learning.helper.LearningActivityLaunchType
import java.util.TimerTask

/**
 * The details page's Next click while the learning screen still prepares the next word: polls on
 * the Timer's thread until the word, its data and its marks are ready, then ends the run when
 * nothing is left, or tells the page (message 0 of its handler) to move on. Cancels only itself.
 */
class NextWordTimerTask(
    val activity: LearningActivity,
    val fragment: FragmentNewDetails
) : TimerTask() {
    override fun run() {
        if (activity.is_NextWord == true && activity.is_getData == true && activity.is_VarHandle == true) {
            val launchType = activity.intent.extras!!["launchType"]
            if ((launchType == LearningActivityLaunchType.REVIEW && activity.reviewNum == 0)
                || (launchType == LearningActivityLaunchType.LEARNING && activity.currentWord == null)
            ) {
                activity.finish()
            } else {
                fragment.handler.sendEmptyMessage(0)
            }
            cancel()
        }
    }
}
