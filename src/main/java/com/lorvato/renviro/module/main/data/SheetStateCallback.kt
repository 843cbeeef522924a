/*
 * Reacts to a bottom sheet by updating views and flags on the owning NewDataFragment. Sliding
 * fades and shrinks the header and list containers. State changes set isLoading, relabel the
 * action button and toggle the back-press callback.
 */
package com.lorvato.renviro.module.main.data

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * 底部弹窗状态回调
 */
class SheetStateCallback(private val fragment: NewDataFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Only positive offsets, between collapsed and expanded, are handled; at 0.5 the alpha is
        // 0.25 and the height 20dp, which is 40px at density 2 after the +0.5 rounding.
        if (slideOffset > 0) {
            fragment.binding2.headerContainer.alpha = (1 - slideOffset) * (1 - slideOffset)
            fragment.binding2.listContainer.alpha = (1 - slideOffset) * (1 - slideOffset)
            val params = fragment.binding2.headerContainer.layoutParams
            params.height = (((1 - slideOffset) * 40) * fragment.context!!.resources.displayMetrics.density + 0.5f).toInt()
            fragment.binding2.headerContainer.layoutParams = params
            fragment.binding2.listContainer.layoutParams.height = (((1 - slideOffset) * 40) * fragment.context!!.resources.displayMetrics.density + 0.5f).toInt()
            fragment.binding2.listContainer.layoutParams = fragment.binding2.listContainer.layoutParams
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_COLLAPSED -> {
                fragment.isLoading = true
            }
            BottomSheetBehavior.STATE_EXPANDED -> {
                fragment.isLoading = false
            }
        }

        // Other states keep the previous isLoading, so the label repeats the last collapsed or
        // expanded choice.
        if (!fragment.isLoading) {
            fragment.binding2.actionButton.text = "隐藏 List - ${fragment.listNum} 单词列表"
        } else {
            fragment.binding2.actionButton.text = "查看 List - ${fragment.listNum} 单词列表"
        }

        // Back handling stays enabled in every state except hidden.
        fragment.backPressedCallback?.isEnabled = newState != BottomSheetBehavior.STATE_HIDDEN
    }
}
