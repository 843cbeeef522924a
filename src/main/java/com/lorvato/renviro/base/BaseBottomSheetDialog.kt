/*
 * Base bottom sheet that builds its view from a subclass-supplied binding and opens fully
 * expanded, with transparent window and sheet backgrounds. onCreateView stores the binding.
 * onViewCreated takes the sheet behavior from the view's parent, configures it and then calls
 * initView. onStart clears both backgrounds so only the subclass layout's own drawing shows.
 */
package com.lorvato.renviro.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.ui.R
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialog<T : ViewBinding> : BottomSheetDialogFragment() {

    private val behaviorCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(
                bottomSheet: View,
                newState: Int
            ) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED;
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        }
    /**
     * Assigned in onViewCreated; reading it earlier throws because it is lateinit.
     */
    lateinit var behavior: BottomSheetBehavior<*>
    lateinit var binding: T
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T
    abstract fun initView(view: View)

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createBinding(inflater, container)
        return binding.root
    }

    final override fun onStart() {
        super.onStart()

        // Run in onStart, when the dialog window has its content. The calls are skipped entirely
        // if there is no dialog or window.
        dialog?.window?.apply {
            // 关键：让window背景透明
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // 关键：让bottom sheet容器背景透明
            findViewById<View>(R.id.design_bottom_sheet)
                .setBackgroundResource(android.R.color.transparent)
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<BottomSheetDialogFragment>.onViewCreated(view, savedInstanceState)
        // The fragment view sits inside the sheet container that carries the behavior.
        // BottomSheetBehavior.from throws IllegalArgumentException if that parent has none.
        val parentView = view.parent as View
        behavior = BottomSheetBehavior.from(parentView)
        // 2️⃣ 直接展开（跳过中间态）
        behavior.setSkipCollapsed(true)
        // 3️⃣ 允许滑动
        behavior.isHideable = true
        // Called last, so subclasses can already use both binding and behavior in initView.
        initView(view)

    }
}
