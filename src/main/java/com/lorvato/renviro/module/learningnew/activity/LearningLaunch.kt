package com.lorvato.renviro.module.learningnew.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// The coroutines that this package's Java tasks start for the learning screen.

fun launchCollect(scope: CoroutineScope, activity: NewLearningActivity): Job =
    scope.launch { activity.collectClick() }

fun launchSimpleClick(scope: CoroutineScope, activity: NewLearningActivity): Job =
    scope.launch { activity.simpleClick() }

fun launchNextStep(scope: CoroutineScope, activity: NewLearningActivity): Job =
    scope.launch { activity.loadNextStep() }

fun launchSetSimple(scope: CoroutineScope, activity: NewLearningActivity): Job =
    scope.launch { activity.setSimple(true) }

/** A wrong answer is only recorded; a correct one is recorded and the details page shown. */
fun launchAnswer(scope: CoroutineScope, activity: NewLearningActivity, isCorrect: Boolean): Job =
    scope.launch { if (isCorrect) activity.recordAndShowDetails(true) else activity.recordAnswer(false) }
