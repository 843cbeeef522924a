package com.lorvato.renviro.module.details

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Marks the word as simple through [setWordSimple] once the confirm dialog is accepted. */
fun launchSetSimple(scope: CoroutineScope, setWordSimple: suspend (Boolean) -> Unit): Job =
    scope.launch { setWordSimple(true) }
