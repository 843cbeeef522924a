/*
 * Performs one of three tasks by kind: reading the required c2 extra, fetching the vibrator
 * service, or handling a successful payment.
 */
package com.lorvato.renviro.module.data

class MiscActions(
    val target: Any,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> (target as NewWordListPieContentActivity).intent.getStringExtra("c2") ?: throw IllegalStateException("缺少c2")
        1 -> (target as com.lorvato.renviro.module.learningnew.fragment.WordAnswerSelectorFragment).requireActivity().getSystemService(android.content.Context.VIBRATOR_SERVICE) as android.os.Vibrator
        else -> {
            // The toast and the user info refresh come before the sheet's onPaySuccess.
            toast.ToastUtil.show("支付成功"); com.lorvato.renviro.repo.UserInfoRepo.getAndRefreshUserInfo(); (target as com.lorvato.renviro.module.vip.VipOpenSheetActivity).onPaySuccess(); Unit
        }
    }
}
