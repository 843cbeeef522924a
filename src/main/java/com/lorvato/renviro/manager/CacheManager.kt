/*
 * Frees and measures the app's cache storage. clearCache empties the cache database first, then
 * deletes the contents of the external and internal cache directories. getCacheDirectorySize adds
 * up the byte sizes of the same two directories. Both do their file work on the IO dispatcher.
 */
package com.lorvato.renviro.manager

import android.content.Context
import com.quasalor.db.cache.CacheDataBase
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CacheManager {

    suspend fun clearCache(context: Context) {
        CacheDataBase.clearCache(context)
        context.externalCacheDir?.let { clearDirectory(it) }
        context.cacheDir?.let { clearDirectory(it) }
    }

    private suspend fun clearDirectory(directory: File) {
        // The top directory itself is kept and only its contents are removed. listFiles returns
        // null when the directory cannot be read, and then nothing is deleted.
        if (!directory.isDirectory) return
        withContext(Dispatchers.IO) {
            val listFiles = directory.listFiles() ?: return@withContext
            for (listFile in listFiles) {
                // Children are emptied first because File.delete fails on a directory that still
                // has entries.
                if (listFile.isDirectory) {
                    clearDirectory(listFile)
                }
                listFile.delete()
            }
        }
    }


   suspend fun getCacheDirectorySize(context: Context): Long {
        var size: Long = withContext(Dispatchers.IO) {
            getDirectorySize(context.cacheDir)
        }
        // The external cache can be unavailable and come back null, and then only the internal
        // cache is counted.
        context.externalCacheDir?.let {
            size += withContext(Dispatchers.IO) {
                getDirectorySize(it)
            }
        }
        return size
    }

    /**
     * Only regular files add their length. For example, a.txt of 100 bytes plus sub/b of 50 bytes
     * gives 150. A null, missing or unreadable directory counts as 0.
     */
    private suspend fun getDirectorySize(directory: File?): Long {
        if (directory == null) return 0
        if (!directory.isDirectory) return 0
        var size = 0L
        val listFiles = directory.listFiles() ?: return 0
        for (listFile in listFiles) {
            if (listFile.isFile) {
                size += listFile.length()
            } else if (listFile.isDirectory) {
                size += withContext(Dispatchers.IO) {
                    getDirectorySize(
                        listFile
                    )
                }
            }
        }
        return size
    }


}
