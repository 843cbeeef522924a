package app.wechatpay

/** Result of a WeChat payment, handed from WXPayEntryActivity to the screen that started it. */
interface OnWeChatPayListener {
    fun onSuccess()

    fun onFailure()
}
