/*
 * Overwrites LitePal's database file with the bytes of a backup file. Returns true when the copy
 * finishes and false on any IOException.
 */
package com.lorvato.renviro.backup.restore

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import org.litepal.LitePal

fun restoreDatabase(path: String): Boolean {
    val db = LitePal.getDatabase()
    val backupFile = File(path)
    val dbPath = File(db.path)
    // The database is closed before its file is rewritten.
    db.close()
    return try {
        FileInputStream(backupFile).use { fis ->
            FileOutputStream(dbPath).use { fos ->
                val buff = ByteArray(1024)
                // The file is copied in 1024-byte chunks, and only len bytes of each chunk are
                // written. A 2500-byte file takes three writes: 1024, 1024 and 452 bytes.
                var len = fis.read(buff)
                while (len != -1) {
                    fos.write(buff, 0, len)
                    len = fis.read(buff)
                }
                fos.flush()
            }
        }
        true
    } catch (e: IOException) {
        e.printStackTrace()
        false
    }
}
