/*
 * Uploads a local backup file to object storage, then records the upload on the server, and
 * reports the outcome through caller-supplied callbacks. submitToCloud gets the backup path from
 * BackupImpl, hashes the LitePal database on the IO dispatcher, and starts an asynchronous put on
 * the main dispatcher. The put returns the object key, or an empty string on failure. That key and
 * the database hash are then sent to RequestManager.backup, and a 200 reply stores the sync time
 * and hash in BackupSettings.
 */
package com.lorvato.renviro.backup

import com.quasalor.bean.LocalUser
import android.content.Context
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.lorvato.renviro.http.RequestManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal
import toast.ToastUtil
import app.log2.Md5Utils
import java.io.File
import java.security.MessageDigest
import java.util.Locale

object BackupSubmitter {
    /**
     * Hashes the LitePal database file, not the backup file, off the main thread, and the value is
     * later saved as last_sync_file_md5.
     */
    suspend fun getDataBaseFileMd5() : String{
        return withContext(Dispatchers.IO) {
            Md5Utils.getFileMd5(LitePal.getDatabase().path)
        }
    }

    suspend fun submitToCloud(
        context: Context,
        user: LocalUser,
        failed:(String)->Unit,
        success:(String)->Unit,
        syncFailed:(String)->Unit
    ){
        val backupFilePath = BackupImpl.getBackupFilePath(context)
        // A missing backup path is the only case reported through syncFailed, and nothing is
        // uploaded.
        if(null == backupFilePath) {
            syncFailed("同步失败")
            return
        }
        val file = File(backupFilePath)
        val md5 = getDataBaseFileMd5()
        //上传
        withContext(Dispatchers.Main) {
            // Returns as soon as the put is queued, so submitToCloud resumes before the upload
            // finishes and callers learn the result only through the callbacks.
            fun upFile(callback: (String) -> Unit) {
                val instance = MessageDigest.getInstance("MD5")
                val md5 = instance.digest(user.userId.toByteArray())
                val md5Sb = StringBuilder()
                for (br in md5) {
                    // Masking with 0xff turns a negative byte such as -1 into 255, giving "ff",
                    // and %02x pads small values, so 10 becomes "0a"; each user therefore gets a
                    // 32-character folder name.
                    md5Sb.append(String.format("%02x", br.toInt() and 0xff))
                }
                val objectKey = "backup_data/${md5Sb.toString().lowercase(Locale.getDefault())}/${System.currentTimeMillis()}"
                val put = PutObjectRequest("root-words", objectKey, file.absolutePath)
                put.progressCallback = OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize -> }
                oss.OssClientHolder.client!!.asyncPutObject(
                    put,
                    object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                        override fun onSuccess(
                            request: PutObjectRequest?,
                            result: PutObjectResult?
                        ) {
                            callback(objectKey)
                        }

                        override fun onFailure(
                            request: PutObjectRequest?,
                            clientExcepion: ClientException?,
                            serviceException: ServiceException?
                        ) {
                            // An empty key is the failure signal checked in the upFile callback
                            // below.
                            callback("")
                        }
                    })
            }

            upFile { s ->
                file.delete()
                if (s.isEmpty()) {
                    failed("文件上传失败")
                } else {
                    //记录
                    val currentTime = System.currentTimeMillis()
                    RequestManager.backup(
                        "${s}", md5,
                        7,
                        System.currentTimeMillis(),
                        object : RequestManager.OnHttpListener<Any> {
                            // On a network failure a toast is shown and failed is called.
                            override fun onFailure(e: Exception?) {
                                ToastUtil.show("请检查网络连接")
                                failed("请检查网络连接")
                            }

                            override fun onSuccess(code: Int, msg: String, result: Any?) {
                                // Only code 200 counts as success; any other code passes the
                                // server message to failed and leaves the stored sync values
                                // unchanged.
                                if(code == 200){
                                    val data = result as String
                                    BackupSettings.mmkv().encode("last_sync_time",currentTime)
                                    BackupSettings.mmkv().encode("last_sync_file_md5",md5)
                                    success(data)
                                }else failed(msg)
                            }
                        })
                }
            }
        }
    }
}
