package com.lorvato.renviro.module

import com.lorvato.renviro.module.learning.activity.LearningActivity
import tasks.AnswerSaveTask

/** Saves the answer the older learning screen has just taken (its anwser field) as AnswerSaveTask does. */
class SaveDataTask(private val kind: Int, private val activity: LearningActivity) : Runnable {
    override fun run() {
        AnswerSaveTask(kind, activity, activity.anwser == true).run()
    }
}
