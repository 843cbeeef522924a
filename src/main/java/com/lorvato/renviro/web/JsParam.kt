package com.lorvato.renviro.web

import androidx.annotation.Keep
import com.google.gson.o_2

@Keep
data class JsParam(
    val name: String,
    val param: o_2
)
