/*
 * Decrypts inputFile into outputFile with a JCE cipher whose key and IV come from Core for the
 * application. It returns true when the whole stream is written and false after logging any
 * exception.
 */
package com.lorvato.renviro.database.helpers

import app.log2.Logger
import app.log2.AppContextHolder.application
import strings.StringDecoder
import strings.StringPool
import com.quasalor.core.Core
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * 文件解密
 */
internal class FileDecryptor(
    // 待解密文件
    private val inputFile: File,
    // 解密输出文件
    private val outputFile: File
) {

    /**
     * 执行解密操作
     * @return 执行结果
     */
    fun run(): Boolean {
        val pool = StringPool.values
        return try {
            val cipher = Cipher.getInstance(StringDecoder.decode(-570456010598L, pool))
            val k = Core.k(application)
            val skeySpec = SecretKeySpec(k, StringDecoder.decode(-660650323814L, pool))
            val v = Core.v(application)
            val iv = IvParameterSpec(v)
            // Initialising in decrypt mode with key and IV must come before the update calls
            // below.
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv)
            FileInputStream(inputFile).use {
                FileOutputStream(outputFile).use { out ->
                    val cache = ByteArray(1024)
                    // Reads in 1024-byte chunks until read returns -1; a 2500-byte file gives
                    // chunks of 1024, 1024 and 452.
                    var nRead = it.read(cache)
                    while (-1 != nRead) {
                        val bytes = cipher.update(cache, 0, nRead)
                        out.write(bytes)
                        nRead = it.read(cache)
                    }
                    // doFinal emits whatever the cipher still holds after the last update; without
                    // it the output would be cut short.
                    out.write(cipher.doFinal())
                }
            }
            true
        } catch (e: Exception) {
            // Any failure, such as a key, IV or I/O error, is logged with its message and turned
            // into false. Any partly written outputFile is not removed here.
            Logger.logDebug(StringDecoder.decode(-677830192998L, pool) + e.message)
            false
        }

    }
 }
