package com.lorvato.renviro.utils

/** 11 位、1 开头的手机号 */
fun String.isCellphone(): Boolean = matches(Regex("1\\d{10}"))
