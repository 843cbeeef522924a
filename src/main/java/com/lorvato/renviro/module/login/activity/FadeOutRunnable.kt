/*
 * Hides the loading hint by reversing the entry in AuthControlClickListener: it slides up 10 dp
 * and fades out over 300 ms.
 */
package com.lorvato.renviro.module.login.activity

import android.view.View
import kotlin.jvm.internal.Ref
import display.dp

class FadeOutRunnable : Runnable {
    private val view: View
    private val isLoadingShowed : Ref.BooleanRef

    constructor(view: View, isLoadingShowed : Ref.BooleanRef) {
        this.view = view
        this.isLoadingShowed = isLoadingShowed
    }

    override fun run() {
        // Hide the hint, then allow it to be shown again
        view.animate()
            .translationY(-10f.dp)
            .alpha(0f)
            .setDuration(300)
            .withEndAction { isLoadingShowed.element = false }
            .start()
    }
}
