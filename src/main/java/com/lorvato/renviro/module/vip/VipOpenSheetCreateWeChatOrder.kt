/*
 * Creates a member order with payType 1, then fetches WeChat pay data for its order_id.
 */
package com.lorvato.renviro.module.vip

import app.api.MemberApi

internal suspend fun createWeChatOrder(id: String) = MemberApi.getApi()
    .createMemberOrder(productId = id, payType = 1)
    .let {
        it.data.order_id
    }.let {
        MemberApi.getApi().payWithWechat(it)
    }
