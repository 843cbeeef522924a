/*
 * Base fragment for bottom sheets built on a ViewBinding that the subclass supplies.
 * onCreateDialog builds the dialog with the shared style, and onCreateView stores the binding.
 * onViewCreated then sets mBehavior to skip the collapsed state and allow hiding before it calls
 * initView. onStart makes the window and sheet container transparent and sets the width: 70% of
 * the screen on tablets, full width elsewhere.
 */
package com.quasalor.common.base.dialog

import android.app.Dialog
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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.math.roundToInt

abstract class BaseBottomSheetDialogFragment<T : ViewBinding> : BottomSheetDialogFragment() {
    lateinit var binding: T
    lateinit var mBehavior: BottomSheetBehavior<*>

    // Keeps the sheet expanded as soon as the user starts dragging it
    private val callBack: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }

    /**
     * Final, so every subclass uses R.style.BottomSheetDialog and cannot swap in a different
     * dialog class.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit, so reading it before onCreateView runs throws
        // UninitializedPropertyAccessException.
        binding = createBinding(inflater, container)
        return binding.root
    }

    final override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // design_bottom_sheet is Material's sheet container; clearing its background lets the
            // content's own background, such as rounded corners, show through.
            findViewById<View>(R.id.design_bottom_sheet)
                .setBackgroundResource(android.R.color.transparent)
            val ctx = context
            if (ScreenUtil.isTablet(ctx)) {
                // For example, a 1600 px screen width gives a 1120 px window, which stays centred
                // with the height matching the parent.
                val width = (ScreenUtil.getScreenWidth(ctx) * 0.7).roundToInt()
                setLayout(width, WindowManager.LayoutParams.MATCH_PARENT)
            } else {
                setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
            }
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The inflated view sits inside the sheet container, so the behavior is looked up on the
        // parent; BottomSheetBehavior.from throws if that parent carries no BottomSheetBehavior.
        val parent = view.parent as View
        mBehavior = BottomSheetBehavior.from(parent)
        // With skipCollapsed, a sheet being hidden goes straight from expanded to hidden instead
        // of stopping at the peek height.
        mBehavior.skipCollapsed = true
        mBehavior.isHideable = true
        // initView runs after mBehavior is assigned, so subclasses can use the behavior inside it.
        initView(view)
    }

    abstract fun initView(view: View)
}
