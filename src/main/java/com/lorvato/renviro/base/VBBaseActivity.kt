/*
 * Activity base that builds its layout from a view binding, then runs the subclass setup hooks in
 * a fixed order.
 */
package com.lorvato.renviro.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

abstract class VBBaseActivity<T : ViewBinding> : BaseActivity() {

    lateinit var binding: T

    abstract fun createBinding(inflater: LayoutInflater): T
    abstract fun initView()
    abstract fun initData()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding(LayoutInflater.from(this))
        // This goes through BaseActivity's wrapping, so the binding root ends up inside
        // realContent; initView and initData run only after that.
        setContentView(binding.root)
        initView()
        initData()
    }
}
