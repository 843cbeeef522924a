/*
 * Handles one-argument results for two activities picked by the action code: an unlock response on
 * ListeningArticleDetails, or a click on CodeLoginActivity that validates the phone number.
 */
package com.quasalor.listening.activity

import androidx.appcompat.widget.AppCompatTextView
import callbacks.ActionRouter
import com.quasalor.common.base.VBBaseActivity
import com.quasalor.listening.net.server.ListeningUnlock
import com.lorvato.renviro.module.details.UnitReturnAltAction
import com.lorvato.renviro.module.login.activity.CodeLoginActivity
import com.lorvato.renviro.utils.isCellphone
import garritor.GarriTorDialog
import toast.ToastUtil

class UnlockOrLoginHandler(
    val activity: VBBaseActivity<*>,
    val action: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                val u = p1 as ListeningUnlock?
                val a = activity as ListeningArticleDetails
                // The unlock dialog opens only for non-null data, while the status refresh below
                // runs either way.
                if (u != null) {
                    GarriTorDialog(a, GarriTorDialog.State.Unlock(u)).apply {
                        onVipAction = UnitReturnAltAction(1)
                        show()
                        setOnDismissListener(ListeningPopupDismissListener(a))
                    }
                }
                a.viewModel.refreshListeningStatus(a.articleId, ActionRouter(a, 1))
            }
            else -> {
                val tv = p1 as AppCompatTextView
                val a = activity as CodeLoginActivity
                // The trimmed input must pass isCellphone to reach codeNextLogin; otherwise a
                // toast is shown and nothing is sent.
                val phone = a.binding.titleInput.text.toString().trim()
                if (phone.isCellphone()) {
                    a.codeNextLogin(phone)
                } else {
                    ToastUtil.show("请输入正确的手机号")
                }
            }
        }
    }
}
