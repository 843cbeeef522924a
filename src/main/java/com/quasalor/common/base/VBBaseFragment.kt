/*
 * Fragment base whose final onCreateView stores the binding the subclass creates and returns its
 * root, replacing BaseFragment's inflate.
 */
package com.quasalor.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * extends 继承这个基类，使用 ViewBinding 管理视图。
 * 减少了重复的模板代码。
 */
abstract class VBBaseFragment<T : ViewBinding> : BaseFragment() {

    /**
     * Assigned in onCreateView, so reading it earlier, such as in onAttach or onCreate, throws.
     */
    lateinit var binding: T

    /**
     * 子类需要实现此方法来创建具体的 ViewBinding 实例
     */
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container)
        return binding.root
    }

}
