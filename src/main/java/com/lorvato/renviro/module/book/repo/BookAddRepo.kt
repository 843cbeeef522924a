/*
 * Downloads a book file, checks it against the MD5 the server reports, decrypts it into app
 * storage and hands the result to AddBookTask for import. Control passes through a chain of
 * callbacks: the URL request on the main dispatcher, FileDownloader's listener, a hashing step, a
 * decryption coroutine that moves the cipher work to IO, and finally a launch in the activity's
 * lifecycleScope. Every stage shares the one optional LoadingDialog for messages and progress.
 * Every failure branch reports through a single DialogDismissCallback that wraps the caller's
 * failure callback.
 */
package com.lorvato.renviro.module.book.repo

import com.quasalor.db.cmmon.entity.BookAlgorithm
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.api.BookApi
import com.quasalor.core.Core
import com.quasalor.http.bean.book.BookListData
import com.quasalor.http.ktx.requestNetResult
import com.lorvato.renviro.utils.LoadingDialog
import app.log2.AppContextHolder
import app.log2.HexUtils
import app.log2.Logger
import download.FileDownloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import strings.StringDecoder
import strings.StringPool
import toast.ToastUtil
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.security.DigestInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object BookAddRepo {

    /**
     * 添加书籍到书架
     */
    @JvmStatic
    fun add(
        context: FragmentActivity,
        repo: BookRepo,
        data: BookListData,
        dailyNum: Int,
        algorithmTable: BookAlgorithm,
        showDialog: Boolean,
        addedDoneCallback: () -> Any?,
        failCallback: (String) -> Any?
    ) {
        // When showDialog is false no dialog exists, so every later dialog call is null-safe and
        // its messages and progress are simply dropped.
        val progressDialog = if (showDialog) LoadingDialog(context, "") else null
        progressDialog?.apply {
            // The dialog is not cancelable, so the user cannot dismiss it while the download, the
            // decryption and the import are still writing to it.
            setCancelable(false)
            show()
        }
        val bookId = data.id


        val downloadProgressCallback = ProgressCallback(progressDialog)
        // This is the final stage: it takes the decrypted file and starts the import in the
        // activity's lifecycleScope, which ties the import coroutine to that activity's lifecycle.
        val fileUploadCallback: (File) -> Unit = { file ->
            context.lifecycleScope.launch {
                AddBookTask(
                    progressDialog,
                    repo,
                    data,
                    file,
                    dailyNum,
                    algorithmTable,
                    addedDoneCallback,
                    failCallback
                ).run()
            }
        }
        // Each failure branch below invokes this one object with a message; it is built from the
        // dialog and the caller's failure callback.
        val fail = DialogDismissCallback(progressDialog, failCallback)

        progressDialog?.setMessage("词书下载中")
        // The download lands in the external cache directory under a name taken from the current
        // time in milliseconds.
        val targetFilePath = File(
            context.externalCacheDir,
            System.currentTimeMillis().toString()
        ).absolutePath
        // The request is suspended on here. Its Result is read twice: through isSuccess for the
        // download path and through onFailure for the error path.
        CoroutineScope(Dispatchers.Main).launch {
            val bookFileInfoRes = requestNetResult {
                BookApi.getApi().getBookFileUrl(bookId)
            }
            if (bookFileInfoRes.isSuccess) {
                // The !! relies on the isSuccess check just above.
                val bookFileInfo = bookFileInfoRes.getOrNull()!!
                val serverMd5 = bookFileInfo.md5
                // 下载文件
                FileDownloader.download(
                    bookFileInfo.url,
                    targetFilePath,
                    object : FileDownloader.DownloadListener {
                        // Each progress value goes straight to the progress callback, which was
                        // built with the possibly null dialog.
                        override fun onProgress(progress: Int) {
                            downloadProgressCallback(progress)
                        }

                        override fun onComplete(file: File) {
                            // 校验文件
                            fun isChecked(): Boolean? {
                                var dis: DigestInputStream? = null
                                return try {
                                    dis = DigestInputStream(
                                        FileInputStream(file),
                                        MessageDigest.getInstance("MD5")
                                    )
                                    // The digest stream updates the hash as a side effect of every
                                    // read, so the loop body is empty. The loop stops once read no
                                    // longer returns a positive count, which happens at end of
                                    // file.
                                    val buffer = ByteArray(256 * 1024)
                                    while (dis.read(buffer) > 0); // 读取文件块

                                    // 获取计算完成的 MD5 摘要
                                    val md5 = dis.messageDigest
                                    val md5Hex = HexUtils.toHex(md5.digest())
                                    // Both sides are uppercased, so the comparison ignores letter
                                    // case; for example "ab12" and "AB12" compare equal.
                                    md5Hex.uppercase() == serverMd5.uppercase()
                                } catch (e: NoSuchAlgorithmException) {
                                    e.printStackTrace()
                                    null
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                    null
                                } finally {
                                    // Closing the digest stream also closes the wrapped
                                    // FileInputStream. An error on close is only printed and
                                    // leaves the returned value unchanged.
                                    try {
                                        dis?.close()
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                    }
                                }
                            }

                            when (isChecked()) {
                                true -> {
                                    // 文件解密
                                    val targetPath = File(
                                        context.filesDir,
                                        "${System.currentTimeMillis()}.db"
                                    )
                                    // A new coroutine is started because onComplete is a plain
                                    // callback and cannot suspend.
                                    CoroutineScope(Dispatchers.Main).launch {
                                        Logger.logDebug(
                                            StringDecoder.decode(-85124706150L, StringPool.strings) + file +
                                                StringDecoder.decode(-145254248294L, StringPool.strings) + targetPath
                                        )
                                        // This yields true only when the whole file has been
                                        // decrypted and written. Any exception from cipher setup,
                                        // reading, writing or doFinal becomes false and is logged.
                                        val result = withContext(Dispatchers.IO) {
                                            try {
                                                val cipher =
                                                    Cipher.getInstance(
                                                        StringDecoder.decode(-570456010598L, StringPool.strings)
                                                    )
                                                // The cipher is set up for decryption with key bytes
                                                // and IV bytes from Core. The transformation and
                                                // algorithm names come from StringPool at runtime.
                                                cipher.init(
                                                    Cipher.DECRYPT_MODE,
                                                    SecretKeySpec(
                                                        Core.k(AppContextHolder.application),
                                                        StringDecoder.decode(-660650323814L, StringPool.strings)
                                                    ),
                                                    IvParameterSpec(
                                                        Core.v(AppContextHolder.application)
                                                    )
                                                )

                                                // The file is streamed in 1 KiB chunks, and update
                                                // returns whatever output is ready for each chunk.
                                                // The doFinal after the loop writes the bytes still
                                                // held by the cipher, so without it the output would
                                                // be cut short.
                                                FileInputStream(file).use { inputStream ->
                                                    FileOutputStream(targetPath).use { ouputStream ->
                                                        val buffer = ByteArray(1024)
                                                        var bytesRead =
                                                            inputStream.read(buffer)
                                                        while (bytesRead != -1) {
                                                            val update: ByteArray =
                                                                cipher.update(
                                                                    buffer,
                                                                    0,
                                                                    bytesRead
                                                                )
                                                            ouputStream.write(update)
                                                            bytesRead = inputStream.read(buffer)
                                                        }
                                                        ouputStream.write(cipher.doFinal())
                                                    }
                                                }

                                                true
                                            } catch (e: Exception) {
                                                Logger.logDebug(
                                                    StringDecoder.decode(-677830192998L, StringPool.strings) + e.message
                                                )
                                                false
                                            }
                                        }

                                        when (result) {
                                            true -> {
                                                // The encrypted download is deleted only after
                                                // decryption has succeeded, and the decrypted file
                                                // is then passed on for import.
                                                file.delete()
                                                fileUploadCallback(targetPath)

                                            }

                                            false -> fail("文件解密失败")
                                        }
                                    }
                                }

                                // A mismatch and a hashing error end the same way, with the same
                                // message.
                                false -> fail("文件校验失败")
                                null -> fail("文件校验失败")
                            }
                        }

                        // A download error is shown as a toast and also passed on; a null message
                        // becomes an empty string for the callback.
                        override fun onFailure(e: Exception) {
                            ToastUtil.show(e.message)
                            fail(e.message ?: "")
                        }
                    })
            }
            // This runs only when the URL request failed, so for a given response only one of the
            // two branches is taken.
            bookFileInfoRes.onFailure {
                ToastUtil.show(it.message)
                fail(it.message ?: "")
            }
        }
    }
}
