package com.lorvato.renviro.module.account

import android.view.LayoutInflater
import com.lorvato.renviro.databinding.ActivityNicknameChangeBinding
import com.quasalor.common.base.VBBaseActivity

/** 修改昵称；extra "value" 是当前昵称 */
class NicknameChangeActivity : VBBaseActivity<ActivityNicknameChangeBinding>() {

    override fun createBinding(inflater: LayoutInflater): ActivityNicknameChangeBinding =
        ActivityNicknameChangeBinding.inflate(inflater)

    override fun initView() {
        binding.topBar.setTitle("修改昵称")
        binding.nicknameEditText.setText(intent.getStringExtra("value").orEmpty())
    }

    override fun setupListeners() {
        binding.submitButton.setOnClickListener(NicknameSubmitListener(this))
    }
}
