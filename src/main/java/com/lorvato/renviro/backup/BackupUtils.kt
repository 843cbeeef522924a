/*
 * Downloads a file from a URL into the app's external "backup" files directory in the background
 * and reports the saved path or an I/O error through callbacks. The request runs on the shared
 * HttpFactory client inside a GlobalScope coroutine on the IO dispatcher, so done and failed are
 * invoked on that background thread rather than the caller's.
 */
package com.lorvato.renviro.backup

import android.content.Context
import com.quasalor.http.factory.HttpFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object BackupUtils {

    @JvmStatic
    fun downBackupFile(context: Context, url:String, done:(String)->Unit, failed:(Exception)->Unit){
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val external = context.getExternalFilesDir("backup")
                val request = Request.Builder()
                    .url(url)
                    .build()

                /**
                 * 获取网络输入流
                 */
                val response = HttpFactory.okHttpClient.newCall(request).execute()
                try {

                val body = response.body
                // When the response has no body, neither done nor failed is called.
                if (body != null) {
                    var inputStream = body.byteStream()
                    // Each download gets a new file named by the current millisecond timestamp.
                    var local = File(external, System.currentTimeMillis().toString())
                    /**
                     * 保存到本地
                     */
                    var fileOutputStream = FileOutputStream(local)

                    /**
                     * 定义缓冲区
                     */
                    var buffer = ByteArray(1024)
                    var len = -1

                    // The inner finally closes the output stream even if a read or write throws,
                    // and the outer finally closes the response.
                    try {
                    while (true){
                        len = inputStream.read(buffer)
                        if (len!=-1){
                            fileOutputStream.write(buffer,0,len)
                        }else{
                            break
                        }
                    }

                    fileOutputStream.flush()
                    } finally {
                    fileOutputStream.close()
                    }
                    inputStream.close()
                    done(local.absolutePath)
                }
                } finally {
                    response.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                failed(e)
            }
        }
    }

}
