/*
 * Supplies a value chosen by kind: Unit for 0, otherwise a new ActivityApi created on every call
 * from RetrofitProvider.retrofitLazy's value.
 */
package com.lorvato.renviro.module.details

import app.api.ActivityApi
import app.network.RetrofitProvider

class WordApiProvider(
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> Unit
            else -> {
                val retrofit = RetrofitProvider.retrofitLazy.value
                retrofit.create(ActivityApi::class.java)
            }
        }
    }
}
