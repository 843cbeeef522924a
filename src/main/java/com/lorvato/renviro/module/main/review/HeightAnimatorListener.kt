/*
 * Drives the review fragment's first tab height from an integer ValueAnimator, one frame at a
 * time.
 */
package com.lorvato.renviro.module.main.review

import android.animation.ValueAnimator
import android.view.ViewGroup
import com.lorvato.renviro.databinding.FragmentBottomReviewNewBinding

class HeightAnimatorListener(
    private val layoutParams: ViewGroup.LayoutParams,
    private val fragment: NewReviewFragment
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast needs an animator of Int values, such as one built with ofInt, and throws for
        // Float values.
        val animatedValue = animation.animatedValue as Int
        layoutParams.height = animatedValue
        // Reassigning the same params object makes the tab lay out again with the new height,
        // which editing the field alone does not do.
        fragment.binding.tabFirst.layoutParams = layoutParams
    }
}
