/*
 * Base fragment whose final onViewCreated runs onPrepare, initView and onInitData in that order,
 * so subclasses fill in these hooks instead of overriding the lifecycle callback.
 */
package com.quasalor.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    /**
     * 进入 onViewCreated 的第一个生命周期钩子，
     * 主要用于在各子类不同的使用时机发生不同的调用
     */
    @CallSuper
    protected open fun onPrepare() = Unit
    protected abstract fun onInitData()
    protected abstract fun initView(view: View)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(0, container, false)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onPrepare runs before views are initialised, giving subclasses a step ahead of initView.
        onPrepare()
        this.initView(view)
        this.onInitData()
    }
}
