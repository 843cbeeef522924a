/*
 * Turns resume and pause into a visible/hidden state that respects the parent fragment, and runs
 * onFirstVisible once per view lifetime. initView and initData are final no-ops, so subclasses use
 * binding and onFirstVisible instead. Each state change is pushed down to resumed, non-hidden
 * child lazy fragments.
 */
package com.lorvato.renviro.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.log2.Logger

abstract class BaseLazyFragment<T : ViewBinding> : BaseFragment() {
    lateinit var binding: T
    var visible = false
    /**
     * Reset in onDestroyView, so a fragment whose view is rebuilt runs onFirstVisible again.
     */
    var firstRun = true
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T
    open fun onFirstVisible(){}
    /**
     * With a non-lazy parent or no parent, showing is always allowed.
     */
    val visibleByDefault=true
    final override fun initView(view: View) {}
    final override fun initData() {}
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createBinding(inflater, container)
        return binding.root

    }
    override fun onResume() {
        super.onResume()
        dispatchVisibility(true)
    }
    final override fun onPause() {
        super.onPause()
        dispatchVisibility(false)
    }
    final override fun onDestroyView() {
        super.onDestroyView()
        firstRun = true
    }
    fun dispatchVisibility(p: Boolean) {
        // Showing needs a visible lazy parent, while hiding always goes through. A child that
        // resumes while its parent's visible is false stays hidden until the parent turns visible
        // and calls it in the loop below.
        val needDispatch = if (p) {
            val parentFragment = parentFragment;
            if (parentFragment is BaseLazyFragment<*>) {
                parentFragment.visible
            } else {
                visibleByDefault
            }
        } else {
            true
        }
        if (!needDispatch) return;
        // Repeated calls with the same state are ignored, which keeps onFirstVisible and the child
        // dispatch from running twice.
        if (p == visible) return
        visible = p
        if (p) {
            if (firstRun) {
                onFirstVisible()
                Logger.logDebug("firstVisibleRun")
                firstRun = false
            }
            Logger.logDebug("onFragmentVisible")
        } else {
            Logger.logDebug("onFragmentHidden")
        }
        for (f in childFragmentManager.fragments) {
            if (f is BaseLazyFragment<*>&&!f.isHidden&&f.isResumed) {
                f.dispatchVisibility(p)
            }
        }
    }
}
