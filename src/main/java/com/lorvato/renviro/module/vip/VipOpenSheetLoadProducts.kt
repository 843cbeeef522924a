/*
 * Fetches member products; any exception from the call reaches the caller unhandled.
 */
package com.lorvato.renviro.module.vip

import app.api.MemberApi

internal suspend fun VipOpenSheetActivity.loadProducts() = MemberApi.getApi().getMemberProducts()
