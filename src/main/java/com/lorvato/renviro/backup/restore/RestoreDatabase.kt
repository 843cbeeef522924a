package com.lorvato.renviro.backup.restore

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import org.litepal.LitePal

fun restoreDatabase(path: String): Boolean {
    // The open database is closed before its file is overwritten.
    LitePal.getDatabase().close()
    val backupFile = File(path)
    val dbPath = File(LitePal.getDatabase().path)
    return try {
        // Opening the output truncates the existing database file; the backup is then copied over
        // it 1 KB at a time.
        val fos = FileOutputStream(dbPath)
        val fis = FileInputStream(backupFile)
        val buff = ByteArray(1024)
        var len = fis.read(buff)
        while (len != -1) {
            fos.write(buff, 0, len)
            len = fis.read(buff)
        }
        fos.flush()
        fos.close()
        fis.close()
        true
    } catch (e: IOException) {
        e.printStackTrace()
        false
    }
}
