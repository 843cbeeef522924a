package com.lorvato.renviro.backup

import com.tencent.mmkv.MMKV

/**
 * State of the whole-data cloud backup (last_sync_time, last_sync_file_md5, is_auto_sync_open),
 * kept in the "book_sync" store beside the per-book sync times.
 */
object BackupSettings {
    fun mmkv(): MMKV = MMKV.mmkvWithID("book_sync")

    fun lastSyncMd5(): String = mmkv().decodeString("last_sync_file_md5", null) ?: ""
}
