/*
 * Keeps per-book sync state in the MMKV store "book_sync", downloads sync data files and uploads
 * local backups of a word book. sync checks the book id and the logged-in user, builds a backup
 * zip through SyncFileCreator, uploads it to OSS while suspended on the main dispatcher, deletes
 * the zip, and then registers the returned object key with the server through addBookData. Results
 * leave through callbacks, not return values: detailsHandler gets validation, upload and network
 * messages, syncCallback gets the server bean, and multiCallback gets backup-creation failures.
 * downSyncDataFile runs on its own IO coroutine and answers through done or failed.
 * restoreSyncData hands the work to DataRestore and turns exceptions into LoadState.Error.
 */
package com.lorvato.renviro.sync.book

import android.content.Context
import app.api.BookApi
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.quasalor.http.ktx.requestNetResult
import com.quasalor.http.bean.book.BookCloudDataBean
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import session.UserSession
import state.LoadState
import app.upload.callback.ContinuationResumeLambda
import app.upload.callback.UploadCallback
import oss.OssClientHolder
import app.log2.Logger
import app.log2.md5
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * 生词本同步操作
 */
object BookSync {

    /**
     * One client with OkHttp defaults, shared by every download started from this object.
     */
    private val httpClient = OkHttpClient.Builder().build()

    /**获取对应的生词本最后一次同步时间**/
    fun getLastSyncTime(bookId: String): Long {
        val kv = MMKV.mmkvWithID("book_sync")
        // Returns 0 when nothing has been stored; for book id "7" it reads the key
        // "7_last_sync_time".
        return kv.decodeLong("${bookId}_last_sync_time", 0)
    }

    /**是否需要同步**/
    fun isNeedSync(bookId: String): Boolean {
        val kv = MMKV.mmkvWithID("book_sync")
        // Reads the flag that setNeedSync writes under "<bookId>_need_sync".
        return kv.decodeBool("${bookId}_need_sync")
    }

    /**下载数据文件，oss数据文件**/
    @JvmStatic
    fun downSyncDataFile(
        context: Context,
        url: String,
        done: (String) -> Unit,
        failed: (Exception) -> Unit
    ) {
        // The method returns at once; the download runs in a new IO scope that no lifecycle owns,
        // and done or failed is called later on that IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val file = context.getExternalFilesDir("sync")
                val request = Request.Builder().url(url).build()
                // execute() blocks, which is why this runs on IO; connection errors throw
                // IOException and reach the outer catch.
                val call = httpClient.newCall(request).execute()
                call.use {
                    if (call.code == 200) {
                        val body = call.body
                        if (body != null) {
                            //下载
                            val ins = body.byteStream()
                            // Each download is given a new file under the "sync" directory, named
                            // by the current milliseconds, and done receives its absolute path.
                            val filePath =
                                File(file, System.currentTimeMillis().toString())
                            val fos = FileOutputStream(filePath)
                            try {
                                fos.use {
                                    val buffer = ByteArray(1024)
                                    var len: Int
                                    // Copies in 1024-byte chunks; apply stores the read count in
                                    // len before the comparison with -1, the end-of-stream marker.
                                    while (ins.read(buffer).apply { len = this } != -1) {
                                        fos.write(buffer, 0, len)
                                    }
                                    Logger.logDebug("下载完成")
                                    fos.flush()
                                }
                            } catch (e: IOException) {
                                // A partly written file is removed before rethrowing, so no
                                // truncated file stays behind, and the outer catch reports the
                                // error.
                                filePath.delete()
                                throw e
                            }
                            ins.close()
                            done.invoke(filePath.absolutePath)
                        } else {
                            failed.invoke(RuntimeException("body is null"))
                        }
                    } else {
                        if (call.code == 404) {
                            // A 404 gets its own exception type, so callers can tell a missing
                            // cloud file apart from other HTTP failures.
                            failed.invoke(OSSFileNotExistException("文件不存在"))
                        } else {
                            // Other non-200 codes are reported as IOException, with the status code
                            // in the message.
                            failed.invoke(IOException("异常状态码: ${call.code}"))
                        }
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // Network and file-write IOExceptions from any step above end here and go to
                // failed.
                failed(e)
            }
        }
    }

    /**设置生词本最后一次同步时间**/
    fun setLastSyncTime(time: Long, bookId: String) {
        val kv = MMKV.mmkvWithID("book_sync")
        // Written under "<bookId>_last_sync_time", the key that getLastSyncTime reads.
        kv.encode("${bookId}_last_sync_time", time)
    }

    /**设置生词本为需要同步的状态**/
    fun setNeedSync(bookId: String, needSync: Boolean) {
        val kv = MMKV.mmkvWithID("book_sync")
        kv.encode("${bookId}_need_sync", needSync)
    }

    /**数据恢复**/
    suspend fun restoreSyncData(
        context: Context,
        bookId: String,
        lastSyncTime: Long
    ): LoadState {
        return try {
            DataRestore.restore(context, bookId)
        } catch (e: Exception) {
            Logger.logError("restoreSyncData", e.message)
            // Any exception becomes an error state, with an empty message when the exception has
            // none.
            LoadState.Error(e.message ?: "")
        }
    }

    /**同步操作**/
    suspend fun sync(
        context: Context,
        bookId: String,
        detailsHandler: (String) -> Unit,
        syncCallback: (BookCloudDataBean) -> Unit,
        multiCallback: (String) -> Unit
    ) {
        // Each failed precondition reports through detailsHandler and returns before any backup
        // file is created.
        if (bookId.isEmpty()) {
            detailsHandler.invoke("bookId为空")
            return
        }
        val user = UserSession.loadUser()
        if (user == null) {
            detailsHandler.invoke("未登录")
            return
        }
        val userId = user.userId
        if (userId == null) {
            detailsHandler.invoke("未登录")
            return
        }

        // createBackZipFile returns a Result with the zip path; onSuccess is inline, so the
        // suspending withContext inside it runs in this coroutine.
        SyncFileCreator.createBackZipFile(context, bookId).onSuccess {
            val backupFile = File(it)
            //创建成功进行上传
            withContext(Dispatchers.Main) {
                val srcFile = backupFile.absolutePath
                Logger.logDebug("uploadBook")
                // Suspends until UploadCallback resumes the continuation through
                // ContinuationResumeLambda with the object key; below, an empty key counts as a
                // failed upload.
                val objectKey = suspendCoroutine<String> { continuation ->
                    Logger.logDebug("continuation")
                    val resumeCallback = ContinuationResumeLambda(continuation)
                    // The path is kept in a Ref so that UploadCallback gets the same reference;
                    // user "42", book "7" at time 1000 ms gives "user_book_data/<md5 of
                    // 42>/7_1000".
                    val objectPathRef = Ref.ObjectRef<String>()
                    objectPathRef.element =
                        "user_book_data/${userId.md5()}/${bookId}_${System.currentTimeMillis()}"
                    Logger.logDebug("objectPath: ${objectPathRef.element}")
                    val putObjectRequest =
                        PutObjectRequest("root-words", objectPathRef.element, srcFile)
                    OssClientHolder.client!!.asyncPutObject(
                        putObjectRequest, UploadCallback(resumeCallback, objectPathRef)
                    )
                }
                Logger.logDebug("源文件: $objectKey 目标: $objectKey")
                // The local zip is deleted after the upload ends, whatever its outcome.
                backupFile.delete()
                if (objectKey.isNotEmpty()) {
                    //上传云端服务器
                    val netResp = requestNetResult {
                        // Registers the uploaded object with the server, passing source "1" and
                        // dbVersion 1.
                        BookApi.getApi().addBookData(
                            bookId = bookId,
                            path = objectKey,
                            source = "1",
                            dbVersion = 1L
                        )
                    }
                    // A successful response gives syncCallback the server bean; every failure gets
                    // the same generic network message.
                    netResp.onSuccess { bean ->
                        syncCallback.invoke(bean)
                    }.onFailure {
                        detailsHandler.invoke("网络出现异常")
                    }
                } else {
                    detailsHandler.invoke("文件上传失败")
                }
            }
        }.onFailure {
            it.printStackTrace()
            Logger.logDebug("it.message: ${it.message}")
            // A FileNotFoundException is read as a failure to create the local backup and is not
            // posted to Bugly; any other error is posted before the generic failure message.
            if (it is FileNotFoundException) {
                multiCallback.invoke("设备上创建备份文件失败")
            } else {
                CrashReport.postCatchedException(it)
                multiCallback.invoke("同步失败")
            }
        }
    }
}
