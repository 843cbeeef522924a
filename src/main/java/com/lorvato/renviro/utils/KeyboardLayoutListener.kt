package com.lorvato.renviro.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.lorvato.renviro.module.learningnew.fragment.NewFragmentSpeller
import com.lorvato.renviro.module.learningnew.fragment.SpellerHolder

/**
 * Watches the window's decor view for the soft keyboard; its height is kept for the speller,
 * which pads its input above it.
 */
class KeyboardLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
    @JvmField
    var decorView: View? = null

    @JvmField
    var callback: SpellerHolder? = null

    override fun onGlobalLayout() {
        val view = decorView ?: return
        val frame = Rect()
        view.getWindowVisibleDisplayFrame(frame)
        val keyboardHeight = view.rootView.height - frame.bottom
        // Less than a fifth of the screen is a navigation bar, not a keyboard.
        if (keyboardHeight > view.rootView.height / 5 && keyboardHeight != NewFragmentSpeller.STABILITY_PARAMETERS) {
            NewFragmentSpeller.STABILITY_PARAMETERS = keyboardHeight
            callback?.fragment?.takeIf { it.isAdded }?.binding?.inputContainer?.let {
                it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, keyboardHeight)
            }
        }
    }
}
