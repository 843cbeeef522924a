/*
 * Fragment base whose view comes from a subclass-made binding, with the hook sequence inherited
 * from BaseFragment.
 */
package com.lorvato.renviro.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class VBBaseFragment<T : ViewBinding> : BaseFragment() {

    lateinit var binding: T

    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): T

    /**
     * Final, and replaces BaseFragment's inflation. binding is assigned here, before onViewCreated
     * runs the hooks, so initView and initData can use it.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createBinding(inflater, container)
        return binding.root
    }
}
