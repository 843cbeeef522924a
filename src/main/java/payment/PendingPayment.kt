package payment

import callback.WechatPayCallback

/**
 * The WeChat payment that MicroMsgPayEntryActivity finishes: the order callback of the VIP screen
 * that sent the user to WeChat.
 */
class PendingPayment(@JvmField val holder: WechatPayCallback)
