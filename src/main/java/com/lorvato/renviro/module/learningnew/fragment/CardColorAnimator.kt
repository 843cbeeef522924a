/*
 * Fades a CardView's background between two colors while a ValueAnimator runs, acting as its
 * update listener.
 */
package com.lorvato.renviro.module.learningnew.fragment

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import androidx.cardview.widget.CardView

class CardColorAnimator(
    val startColor: Int,
    val endColor: Int?,
    val card: CardView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val fraction = animator.animatedFraction
        // Interpolates each ARGB channel at the current fraction, so a fraction of 0.5 gives the
        // midpoint color.
        val c = ArgbEvaluator().evaluate(fraction, startColor, endColor) as Int
        card.setCardBackgroundColor(c)
    }
}
