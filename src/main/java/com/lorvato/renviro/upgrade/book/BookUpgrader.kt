/*
 * Upgrades a word book by backing up its user data, deleting the local book and restoring the data
 * onto the server's version, with a fallback for failures. upgrade first calls restoreWhenNeed,
 * which checks a per-user MMKV store for a leftover backup path from an earlier attempt and
 * restores from it. If none is found, upgrade zips the book, copies the zip to a .bak file,
 * records that path and then deletes and restores the book. Progress is reported through callback
 * codes: 1 for success, 2 for a failed restore and 3 for a failed backup.
 */
package com.lorvato.renviro.upgrade.book

import android.content.Context
import app.log2.Logger
import app.ui.handlers.UpgradeProgressCallback
import com.quasalor.http.bean.book.BookListData
import com.tencent.mmkv.MMKV
import com.lorvato.renviro.module.book.repo.BookRepo
import com.lorvato.renviro.sync.book.DataRestore
import com.lorvato.renviro.sync.book.SyncFileCreator
import com.lorvato.renviro.utils.LoadingDialog
import toast.ToastUtil
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import session.UserSession
import state.LoadState

object BookUpgrader {

 @JvmStatic
 fun getUpgradeStore(): MMKV {
        // The store is keyed by at most the first five characters of the user id, or "0" with no
        // user. For example, "1234567" gives "book_upgrade_12345".
        var storeId = UserSession.loadUser()?.userId ?: "0"
        if (storeId.length > 5) storeId = storeId.substring(0, 5)
        val store = MMKV.mmkvWithID("book_upgrade_$storeId")
        return store
    }
  /**
   * Returns true only when a recorded backup file still exists and a restore was attempted,
   * whatever its outcome. Returns false when there is nothing to restore, letting the caller
   * continue.
   */
  suspend fun restoreWhenNeed(
        data: BookListData,
        context: Context,
        callback: (Int) -> Unit
    ): Boolean {
        // ❓要导入的数据
        var _needRestore = false
        val upmmkv = getUpgradeStore()
        val _bookId = data.id
        // This key is written by upgrade just before the book is deleted, so a non-empty value
        // means an earlier upgrade may have stopped partway.
        val dataPath: String = upmmkv.decodeString(_bookId + "_data_path", "") ?: ""
        if (dataPath.length > 0) {
            val df = java.io.File(dataPath)
            if (df.exists()) {
                _needRestore = true
            }
        }

        if (_needRestore) {
            val md = LoadingDialog(context)
            md.setMessage("词书数据恢复中\n请勿关闭应用")
            md.setCancelable(false)
            md.show()
            val cache = DataRestore.restore(context, dataPath)
            when (cache) {
                is LoadState.Error -> {
                    Logger.logDebug("restoreWhenNeed: " + cache.message)

                    // On error the file and its record are kept, so a later call can try the
                    // restore again.
                    callback.invoke(2)
                    md.dismiss()
                    return true
                }
                LoadState.Success -> {
                    withContext(Dispatchers.IO) {
                        java.io.File(dataPath).delete()
                    }

                    // The record is cleared only after a successful restore, once its file has
                    // been deleted.
                    getUpgradeStore().remove(_bookId + "_data_path")
                    callback.invoke(1)
                    md.dismiss()
                    return true
                }
            }
        }
        return false
    }

    suspend fun upgrade(context: Context, data: BookListData, callback: UpgradeProgressCallback) {


        // 可能以前没有备份  或者用上次升级失败时的数据来恢复
        // 找上次可用的备份文件
        if (restoreWhenNeed(data, context, callback)) {
            return
        }
        // 安全备份
        val _md = LoadingDialog(context)
        _md.setMessage("词书升级中\n请勿关闭应用")
        _md.setCancelable(false)
        _md.show()

        // Failure here stops the upgrade before anything is deleted.
        val createBackZipFile =
            SyncFileCreator.createBackZipFile(context, data.id)
        if (createBackZipFile.isFailure) {
            _md.dismiss()
            ToastUtil.show("创建备份文件失败")
            callback.invoke(3)

            return
        }
        val zipPath = createBackZipFile.getOrThrow()
        val source = File(zipPath)
        // 复制备份文件
        val target = File(source.parentFile, data.id + "_up.bak")
        try {
        if (!source.exists()) throw NoSuchFileException(source, reason = "The source file doesn't exist.")
        // A stale copy from an earlier run is deleted first. If it cannot be deleted, the copy
        // step fails.
        if (target.exists()) {
            if (!target.delete()) throw FileAlreadyExistsException(source, target, "Tried to overwrite the destination, but failed to delete it.")
        }
        if (source.isDirectory) {
            if (!target.mkdirs()) throw FileSystemException(source, target, "Failed to create target directory.")
        } else {
            target.parentFile?.mkdirs()
            source.inputStream().use { input ->
                target.outputStream().use { output -> input.copyTo(output, DEFAULT_BUFFER_SIZE) }
            }
        }
        } catch (e: IOException) {
            Logger.logDebug("upgrade: " + e.message)
            _md.dismiss()
            ToastUtil.show("创建备份文件失败")
            callback.invoke(3)
            return
        }
        val backup2FolderPath = target.absolutePath
        val upmmkv = getUpgradeStore()
        // The path is recorded before the delete. If the app dies after that point, the next
        // upgrade's restoreWhenNeed can still recover the data from this copy.
        upmmkv.encode(data.id + "_data_path", backup2FolderPath)
        // The old book is removed (the global collected and simple words stay), so the restore below
        // downloads the server's version and puts the data back onto it.
        BookRepo(context).delete(data.id, true)
        // 恢复用户词书数据
        val cache =
            DataRestore.restore(context, zipPath)

        _md.dismiss()

        when (cache) {
            is LoadState.Error -> {
                Logger.logDebug("restoreWhenNeed2: " + cache.message)

                // 恢复来自备份文件  升级后的时候
                if (!restoreWhenNeed(data, context, callback)) {
                    callback.invoke(2)
                }
                return
            }
            LoadState.Success -> {

                // On success the copy and its record are no longer needed, so both are removed.
                withContext(Dispatchers.IO) {
                    target.delete()
                }

                getUpgradeStore().remove(data.id + "_data_path")
                callback.invoke(1)
                return
            }
        }
    }



}
