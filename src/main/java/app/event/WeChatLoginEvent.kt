package app.event

import event.BaseEvent

/**
 * 类说明：微信登录成功事件
 */
data class WeChatLoginEvent(
    val code: String,
) : BaseEvent()
