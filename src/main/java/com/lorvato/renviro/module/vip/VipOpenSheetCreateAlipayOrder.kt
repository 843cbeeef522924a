/*
 * Creates a member order with payType 2, then requests Alipay pay data for its order_id.
 */
package com.lorvato.renviro.module.vip

import app.api.MemberApi

internal suspend fun createAlipayOrder(productId: String) = MemberApi.getApi()
    .createMemberOrder(productId = productId, payType = 2)
    .let {
        it.data.order_id
    }.let {
        MemberApi.getApi().payWithAlipay(it)
    }
