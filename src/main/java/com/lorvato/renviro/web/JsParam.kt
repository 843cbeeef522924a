/*
 * Pairs a name with a Gson JSON object parameter.
 */
package com.lorvato.renviro.web

import androidx.annotation.Keep
import com.google.gson.JsonObject

@Keep
data class JsParam(
    val name: String,
    val param: JsonObject
)
