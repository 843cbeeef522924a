/*
 * Suspending entry point that only calls startTask on the fragment.
 */
package com.lorvato.renviro.module.main.newhome

internal object StartTaskRunner {

    suspend fun execute(fragment: HomeCardFragment) {
        fragment.startTask()
    }
}
