/*
 * Fragment base with ViewBinding that tracks its own visibility and fires onFirstVisible once per
 * view lifetime and onVisible each time it is shown. onResume and onPause feed dispatchVisibility.
 * It checks the parent, updates isFragmentVisible and pushes the same state to resumed, unhidden
 * BaseLazyFragment children.
 */
package com.quasalor.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseLazyFragment<T : ViewBinding> : BaseFragment() {
    override fun onInitData() = Unit

    override fun initView(view: View) = Unit

    open val visibleByDefault = true

    lateinit var binding: T

    private var isFragmentVisible = false
    private var isFirstLoad = true

    @CallSuper
    open fun onFirstVisible() = Unit

    @CallSuper
    open fun onVisible() = Unit

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container)
        return binding.root
    }


    final override fun onDestroyView() {
        super.onDestroyView()
        // Resetting the flag here makes onFirstVisible fire again after the view is recreated.
        isFirstLoad = true
    }

    final override fun onPause() {
        super.onPause()
        dispatchVisibility(false)
    }

    override fun onResume() {
        super.onResume()
        dispatchVisibility(true)
    }

    /**
     * 更新可见状态，并分发给未隐藏且已恢复的子 Fragment
     */
    fun dispatchVisibility(visible: Boolean) {
        // Showing needs a visible BaseLazyFragment parent. A top-level fragment or one with a
        // non-lazy parent falls back to visibleByDefault, while hiding always goes ahead.
        val parentVisible = if (visible) {
            val parent = parentFragment
            // 父 Fragment 不可见时不分发
            if (parent is BaseLazyFragment<*>) parent.isFragmentVisible else visibleByDefault
        } else {
            // 不可见时直接分发
            true
        }

        if (!parentVisible) return

        // 是否变化，没变则返回
        if (visible == isFragmentVisible) return

        isFragmentVisible = visible
        if (visible) {
            if (isFirstLoad) {
                onFirstVisible()  // 首次可见
                isFirstLoad = false
            }
            onVisible()    // 每次可见
        }

        var childFm = this.childFragmentManager
        // Children are visited after this fragment's flag is set, so their parent check sees the
        // new value.
        childFm.fragments.forEach {
            if (it is BaseLazyFragment<*> && !it.isHidden) {
                if (it.isResumed) {
                    it.dispatchVisibility(visible)
                }
            }
        }
    }

}
