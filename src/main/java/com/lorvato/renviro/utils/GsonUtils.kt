package com.lorvato.renviro.utils

import com.google.gson.Gson

/** JSON to objects for the older pages. */
object GsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun <T> getPerson(json: String, type: Class<T>): T = gson.fromJson(json, type)
}
