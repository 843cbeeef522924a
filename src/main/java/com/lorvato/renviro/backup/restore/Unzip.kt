/*
 * Extracts each ZIP entry into a destination folder, rejects entries whose resolved path escapes
 * it, and reports the outcome as a Boolean instead of throwing.
 */
package com.lorvato.renviro.backup.restore

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

/**
 * 解压缩
 *
 * @param destinationDir 解压后,文件存放的位置
 * @param zipFile        需要解压的ZIP文件
 */
fun unzip(destinationDir: File, zipFile: File): Boolean {
    val BUFFER = 4096 //这里缓冲区我们使用4KB，
    val data = ByteArray(BUFFER)
    if (!destinationDir.exists()) {
        destinationDir.mkdirs()
    }
    var zin: ZipInputStream? = null
    try {
        val destinationPath = destinationDir.canonicalPath
        zin = ZipInputStream(FileInputStream(zipFile))
        lateinit var entry: ZipEntry //每个zip条目的实例
        while (zin.nextEntry?.also { entry = it } != null) {
            val entryName = entry.name
            val temp = File(destinationDir, entryName)
            val tempPath = temp.canonicalPath
            // With destination /d/u, the entry ../x resolves to /d/x and is rejected; the appended
            // separator stops a sibling such as /d/u2 from passing the prefix test.
            if (tempPath != destinationPath && !tempPath.startsWith(destinationPath + File.separator)) {
                zin.close()
                // The outer catch handles this like any other error, so the caller only gets
                // false, and entries already extracted stay on disk.
                throw SecurityException("Zip entry is outside of the target dir: $entryName")
            }
            if (entry.isDirectory) {
                //如果是文件夹
                temp.mkdirs()
            } else {
                // The parent folder must already exist, for example from an earlier directory
                // entry; otherwise this throws and the function returns false.
                val fos = FileOutputStream(temp)
                val bos = fos
                var count: Int
                try {
                    while (zin.read(data, 0, BUFFER).also { count = it } > 0) {
                        bos.write(data, 0, count)
                    }
                } finally {
                    bos.close()
                }
            }
            zin.closeEntry()
        }
        zin.close()
        return true
    } catch (e: Exception) {
        e.printStackTrace()
        return false
    } finally {
        zin?.close()
    }
}
