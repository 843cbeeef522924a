package com.lorvato.renviro.module.search.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun launchItemClick(scope: CoroutineScope, activity: SearchActivity, position: Int): Job =
    scope.launch { ItemClick(activity, position)(this) }
