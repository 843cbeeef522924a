/*
 * Activity base that inflates a ViewBinding supplied by the subclass, sets its root as the content
 * view, then calls initView and setupListeners in that order.
 */
package com.quasalor.common.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * extends 继承这个基类，使用 ViewBinding 管理视图。
 * 减少了重复的模板代码。
 */
abstract class VBBaseActivity<T : ViewBinding> : BaseActivity() {

    lateinit var binding: T

    /**
     * 子类需要实现此方法来创建具体的 ViewBinding 实例
     */
    abstract fun createBinding(inflater: LayoutInflater): T

    /**
     * 初始化视图逻辑（替代 onCreate 中的一部分逻辑）
     */
    abstract fun initView()

    abstract fun setupListeners()

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first so orientation and system-bar styling are applied before the
        // binding is inflated.
        super.onCreate(savedInstanceState)

        // 初始化 ViewBinding
        val inflater = LayoutInflater.from(this)
        binding = createBinding(inflater)
        setContentView(binding.root)

        // 调用子类实现的具体初始化逻辑
        initView()
        setupListeners()
    }
}
