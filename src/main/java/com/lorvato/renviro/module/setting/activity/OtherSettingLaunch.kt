package com.lorvato.renviro.module.setting.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Clears the cache after the confirm dialog, then shows the new size. */
fun launchClearCache(scope: CoroutineScope, activity: ActivityOtherSetting): Job =
    scope.launch { activity.clearCacheThenUpdate(activity) }
