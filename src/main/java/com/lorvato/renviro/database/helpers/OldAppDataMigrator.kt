package com.lorvato.renviro.database.helpers

import android.content.Context
import com.quasalor.http.bean.Response
import com.quasalor.http.bean.book.BookFileUrlRequestBean
import com.quasalor.http.bean.book.BookListData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.log2.Logger
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream

class OldAppDataMigrator {
    /**
     * A missing file is a no-op, and the result of delete() is ignored.
     */
    private suspend fun deleteOldFile(context: Context) = withContext(Dispatchers.IO) {
        val oldFile = context.getDatabasePath("AppDataBase.db")
        if (oldFile.exists()) {
            oldFile.delete()
        }
    }

    /**
     * execute() blocks, hence the IO dispatcher; network errors throw rather than return null.
     */
    private suspend fun downloadFile(url: String, filePath: File): File? = withContext(Dispatchers.IO) {
        val client = OkHttpClient()
        val request = Request.Builder().url(url).build()
        client.newCall(request)
            .execute()
            .use {
                // A non-2xx status yields null and leaves any existing file at the target path
                // untouched.
                if (!it.isSuccessful) return@use null
                // A response without a body still yields the target path
                val body = it.body ?: return@use filePath
                // FileOutputStream truncates an existing file; if the copy throws, a partial file
                // remains and the exception propagates.
                body.byteStream().use { inputStream ->
                    FileOutputStream(filePath).use { outputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }
                return@use filePath
            }
    }

    /**
     * start runs before the step text is sent.
     */
    private fun stepStarted(start: () -> Unit, stepText: (String) -> Unit) {
        start.invoke()
        stepText("正在请求数据")
    }

    private suspend fun reportProcessingFailure(done: suspend (String) -> Unit) {
        done("处理数据失败")
    }

    private suspend fun reportEmptyMessage(done: suspend (String) -> Unit) {
        done("")
    }

    private suspend fun reportBookInfoMessage(
        done: suspend (String) -> Unit,
        bookInfoResponse: Response<BookListData>
    ) {
        done(bookInfoResponse.msg)
    }

    private suspend fun reportBookFileMessage(
        bookFileUrlResponse: Response<BookFileUrlRequestBean>,
        done: suspend (String) -> Unit
    ) {
        Logger.logDebug("migrate: ${bookFileUrlResponse.msg}")
        done(bookFileUrlResponse.msg)

    }

    private fun stepDownloadingBook(stepText: (String) -> Unit) {
        stepText("正在下载词书")
    }

    private suspend fun reportDownloadFailure(done: suspend (String) -> Unit) {
        done("词书下载失败")
    }

    private fun stepProcessingBook(stepText: (String) -> Unit) {
        stepText("正在处理词书数据")
    }
}
