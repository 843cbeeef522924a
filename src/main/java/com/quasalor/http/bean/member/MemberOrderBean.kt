/*
 * Groups a product id, price and order id, all as strings.
 */
package com.quasalor.http.bean.member

import androidx.annotation.Keep

@Keep
data class MemberOrderBean(val product_id:String,val price:String,val order_id:String)
