package com.lorvato.renviro.module.userinfo

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.quasalor.common.base.VBBaseActivity
import com.lorvato.renviro.databinding.ActivityUserInfoBinding

/**
 * Only inflates its binding; initData and initView do nothing.
 */
class UserInfoActivity : VBBaseActivity() {
    override fun initData() {
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding =
        ActivityUserInfoBinding.inflate(inflater)

    override fun initView() {
    }
}
