/*
 * Computes MD5 digests as 32 lower-case hex digits, either of a string's UTF-8 bytes or of a
 * file's contents.
 */
package app.log2

import java.security.MessageDigest
import java.util.Locale

fun String.md5(): String {
    val digest = MessageDigest.getInstance("MD5")
    digest.update(toByteArray())
    val bs = digest.digest()
    var hexValue = ""
    for (b in bs) {
        // Masking with 0xFF maps negative bytes to 0..255; a one-digit result such as "a" for 10
        // is padded to "0a" so every byte gives two digits.
        val temp = Integer.toHexString(b.toInt() and 0xFF)
        hexValue =
            if (temp.length == 1) hexValue + "0" + temp else hexValue + temp
    }
    return hexValue.lowercase(Locale.getDefault())
}

object Md5Utils {
    /** The MD5 of the file at this path, as 32 lower-case hex digits. */
    @JvmStatic
    fun getFileMd5(path: String): String {
        val digest = MessageDigest.getInstance("MD5")
        // The file is read in 8192-byte chunks, so large files are never held in memory whole; use
        // closes the stream even if reading throws, and a missing file throws from inputStream.
        java.io.File(path).inputStream().use { input ->
            val buffer = ByteArray(8192)
            var n = input.read(buffer)
            while (n >= 0) {
                digest.update(buffer, 0, n)
                n = input.read(buffer)
            }
        }
        return digest.digest().joinToString("") { String.format("%02x", it.toInt() and 0xff) }
    }
}
