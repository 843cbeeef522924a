package com.lorvato.renviro.backup.sync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The cloud file is missing, so the current book's local data is synced up again. */
fun launchResync(scope: CoroutineScope, lifecycle: BookCloudSyncLifecycle): Job =
    scope.launch { lifecycle.sync(lifecycle.homeCardFragment.currentBook().id) }
