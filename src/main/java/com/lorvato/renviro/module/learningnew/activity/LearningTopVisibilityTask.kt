/*
 * Runs against one NewLearningActivity. On each run it reads fragmentType and sets the visibility
 * of linearContainer, textFour and soundMarkView in the activity's binding.
 */
package com.lorvato.renviro.module.learningnew.activity

import android.view.View
import com.lorvato.renviro.databinding.LearningModuleActivityNewLearningBinding
import com.lorvato.renviro.module.learning.types.FragmentType

// Shows or hides the top word area depending on the current question type.
class LearningTopVisibilityTask(val activity: NewLearningActivity) : Runnable {
    override fun run() {
        when (activity.fragmentType) {
            // VOICE hides textFour but keeps its layout space, and switches soundMarkView to its
            // verbose display.
            FragmentType.VOICE -> {
                activity.binding.linearContainer.visibility = View.VISIBLE
                activity.binding.textFour.visibility = View.INVISIBLE
                activity.binding.soundMarkView.showVerbose()
                activity.binding.soundMarkView.visibility = View.VISIBLE
            }

            // The sound mark is reset, then it and the container are hidden with INVISIBLE, so
            // their layout space stays.
            FragmentType.SPELL,
            FragmentType.SELECT_WORD
            -> {
                activity.binding.soundMarkView.resetMode()
                activity.binding.soundMarkView.visibility = View.INVISIBLE
                activity.binding.linearContainer.visibility = View.INVISIBLE
            }

            // GONE removes the container from layout. The visibility of soundMarkView and textFour
            // is left as it was.
            FragmentType.DETAIL -> {
                activity.binding.linearContainer.visibility = View.GONE
                activity.binding.soundMarkView.resetMode()
            }

            else -> {
                // Every other type makes all three views VISIBLE again, with the sound mark in its
                // reset mode.
                activity.binding.linearContainer.visibility = View.VISIBLE
                activity.binding.soundMarkView.resetMode()
                activity.binding.soundMarkView.visibility = View.VISIBLE
                activity.binding.textFour.visibility = View.VISIBLE
            }
        }
    }
}
