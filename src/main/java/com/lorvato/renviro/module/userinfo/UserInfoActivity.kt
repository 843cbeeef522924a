/*
 * Plugs the ActivityUserInfoBinding layout into VBBaseActivity's binding-based setup. Whatever
 * this screen shows comes from the layout alone, since no code here sets data or listeners.
 */
package com.lorvato.renviro.module.userinfo

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.quasalor.common.base.VBBaseActivity
import com.lorvato.renviro.databinding.ActivityUserInfoBinding

/**
 * Only inflates its binding; setupListeners and initView do nothing.
 */
class UserInfoActivity : VBBaseActivity<ActivityUserInfoBinding>() {
    override fun setupListeners() {
    }

    override fun createBinding(inflater: LayoutInflater): ActivityUserInfoBinding =
        ActivityUserInfoBinding.inflate(inflater)

    override fun initView() {
    }
}
