package com.lorvato.renviro.module.learningnew.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun launchUpdateUI(scope: CoroutineScope, fragment: WordAnswerSelectorFragment): Job =
    scope.launch { fragment.updateUI() }
