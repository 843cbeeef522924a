/*
 * Converts a byte array to a string of two lower-case hex digits per byte, with no separators.
 */
package app.log2

object HexUtils {
    fun toHex(bs: ByteArray): String {
        val result = StringBuilder()
        var i = 0
        result.append("")
        for (b in bs) {
            if (++i > 1) result.append("")
            result.append(java.lang.String.format("%02x", b))
        }
        result.append("")
        return result.toString()
    }
}
