/*
 * Wraps an optional no-argument lambda as an animator listener that runs it when an animation
 * ends, and does nothing when the lambda is null.
 */
package com.lorvato.renviro.module.learningnew.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndCallback(private val callback: (() -> Unit)?) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        callback?.invoke()
    }
}
