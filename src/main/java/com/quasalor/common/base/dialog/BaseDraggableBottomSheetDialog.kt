/*
 * Dialog-class version of the bottom sheet base. onCreate asks the subclass for a binding, sets
 * its root as the content and then calls setupWindow. setupWindow, which subclasses may override,
 * applies the same tablet-width sizing and transparent backgrounds as the fragment base.
 */
package com.quasalor.common.base.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import display.ScreenUtil
import com.quasalor.common.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.math.roundToInt

abstract class BaseDraggableBottomSheetDialog<T : ViewBinding>(context: Context) :
    BottomSheetDialog(context, R.style.BottomSheetDialog) {
    lateinit var binding: T

    /**
     * override to adjust
     */
    open fun setupWindow() {
        window?.apply {
            // Inside window.apply, a bare context would resolve to the Window's context, so the
            // dialog is named explicitly.
            val ctx = this@BaseDraggableBottomSheetDialog.context
            if (ScreenUtil.isTablet(ctx)) {
                val width = (ScreenUtil.getScreenWidth(ctx) * 0.7).roundToInt()
                setLayout(width, WindowManager.LayoutParams.MATCH_PARENT)
            } else {
                setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
            }
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // This is Window.findViewById, and it finds the sheet container only once
            // setContentView has run.
            findViewById<View>(R.id.design_bottom_sheet)
                .setBackgroundResource(android.R.color.transparent)
        }
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = layoutInflater
        // There is no parent yet, so inflation gets a null container and the root's layout params
        // come from setContentView.
        binding = createBinding(inflater, null)
        setContentView(binding.root)
        // This must follow setContentView because setupWindow looks up views that the content
        // installs.
        setupWindow()
    }
}
