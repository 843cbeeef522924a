package com.lorvato.renviro.module.learningnew.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// The coroutines that this package's Java tasks start for the review screen.

fun launchCollect(scope: CoroutineScope, activity: ReviewLearnActivity): Job =
    scope.launch { activity.collectClick() }

fun launchSimpleClick(scope: CoroutineScope, activity: ReviewLearnActivity): Job =
    scope.launch { activity.simpleClick() }

fun launchNextStep(scope: CoroutineScope, activity: ReviewLearnActivity): Job =
    scope.launch { activity.loadNextWord() }

fun launchSetSimple(scope: CoroutineScope, activity: ReviewLearnActivity): Job =
    scope.launch { activity.setSimple(true) }

/** Only a correct answer opens the details page. */
fun launchAnswer(scope: CoroutineScope, activity: ReviewLearnActivity, isCorrect: Boolean): Job =
    scope.launch { if (isCorrect) activity.recordAndShowDetails(true, true) }
