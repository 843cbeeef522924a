/*
 * Base fragment whose onViewCreated is final, so subclasses add setup only through the three hooks
 * and not by overriding it.
 */
package com.lorvato.renviro.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * BaseFragment.kt
 *
 * 📌 作用：所有 Fragment 的公共基类。
 *
 * View 创建后依次调用 onPreInit() → initView() → initData()。
 */
abstract class BaseFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(0, container, false)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPreInit()
        initView(view)
        initData()
    }

    /**
     * The default does nothing; only subclasses that need work before initView override it.
     */
    open fun onPreInit() {}
    abstract fun initData();
    abstract fun initView(view: View);
}
