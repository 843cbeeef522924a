package login

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.config.getAppConfigStore
import app.renviro.ui.LoginTabLambda
import com.lorvato.renviro.databinding.DialogLoginSelectBinding
import com.quasalor.common.base.dialog.BaseDraggableBottomSheetDialog

/**
 * 选择登录方式：本机号码一键登录、手机验证码登录、手机号密码登录；上次用过的方式标“上次登录”。
 */
class LoginSelectDialog(
    context: Context,
    private val onOneKey: () -> Any,
    private val onSms: () -> Any,
    private val onPassword: () -> Any,
) : BaseDraggableBottomSheetDialog<DialogLoginSelectBinding>(context) {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogLoginSelectBinding =
        DialogLoginSelectBinding.inflate(inflater, container, false)

    override fun onStart() {
        super.onStart()
        binding.phoneOneKey.setOnClickListener { dismiss(); onOneKey() }
        binding.phoneSms.setOnClickListener { dismiss(); onSms() }
        binding.phonePass.setOnClickListener { dismiss(); onPassword() }
        val lastType = getAppConfigStore().decodeString("last_login_type").orEmpty()
        val row = LoginTabLambda(this, 1).invoke(lastType) as? ViewGroup ?: return
        val badge = binding.lastLoginBinding.root
        (badge.parent as? ViewGroup)?.removeView(badge)
        row.addView(badge, FrameLayout.LayoutParams(-2, -2, Gravity.END or Gravity.CENTER_VERTICAL))
        badge.isVisible = true
    }
}
