/*
 * Runs when the fade-in ends and schedules FadeOutRunnable on the same view 2000 ms later, passing
 * along the shared flag.
 */
package com.lorvato.renviro.module.login.activity

import android.view.View
import kotlin.jvm.internal.Ref

class FadeInRunnable : Runnable {
    private val view: View
    private val isLoadingShowed : Ref.BooleanRef

    constructor(view: View, isLoadingShowed : Ref.BooleanRef) {
        this.view = view
        this.isLoadingShowed = isLoadingShowed
    }

    override fun run() {
        // Delay starting loading text hiding
        view.postDelayed(FadeOutRunnable(view, isLoadingShowed), 2000)
    }
}
