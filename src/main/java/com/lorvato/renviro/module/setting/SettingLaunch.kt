package com.lorvato.renviro.module.setting

import com.lorvato.renviro.manager.CacheManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Clears the cache after the confirm dialog; the size is recomputed only after clearing returns. */
fun launchClearCache(scope: CoroutineScope, fragment: SettingFragment): Job = scope.launch {
    CacheManager.clearCache(fragment.requireContext())
    fragment.updateCacheSize()
}
