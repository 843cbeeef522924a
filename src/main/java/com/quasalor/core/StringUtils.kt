package com.quasalor.core

import androidx.annotation.Keep

/**
 * 字符串处理
 *
 */
@Keep
object StringUtils {

    /**
     * 16进制字符串转字符串
     *
     * @param hex 16进制字符串
     * @return 字符串
     */
    @JvmStatic
    fun hexToString(hex: String) =
        String((0..hex.lastIndex step 2).map {
            // Each pair of hex digits becomes one byte, so "4142" gives "AB". An odd-length input
            // throws.
            hex.substring(it, it + 2).toInt(16).toByte()
        }.toByteArray())

    /**
     * 字符串转16进制字符串
     *
     * @param s 字符串
     * @return 16进制字符串
     */
    @JvmStatic
    fun stringToHex(s: String) = StringBuilder().apply {
        for (char in s.toCharArray()) {
            // Each char code is written as uppercase hex, so 'A' gives "41".
            append(String.format("%02X", char.code))
        }
    }.toString()
}
