package com.lorvato.renviro.module.vip

/**
 * The platform chosen in PlatformSelectDialog for a purchase started by the member page:
 * 1 pays product pid with Alipay, 2 with WeChat Pay; the dialog closes either way.
 */
class PlatformSelectCallback(
    private val dialog: PlatformSelectDialog,
    private val activity: VipWebActivity,
    private val pid: String,
) : (Int) -> Unit {
    override fun invoke(platform: Int) {
        dialog.dismiss()
        when (platform) {
            1 -> activity.payWithAlipay(pid)
            2 -> activity.payWithWeChat(pid)
        }
    }
}
