/*
 * Imports a downloaded and decrypted book file through BookRepo, shows progress in the optional
 * dialog, and then calls either the success callback or the failure callback.
 */
package com.lorvato.renviro.module.book.repo

import com.quasalor.db.cmmon.entity.BookAlgorithm
import com.quasalor.http.bean.book.BookListData
import com.lorvato.renviro.utils.LoadingDialog
import java.io.File

/**
 * 添加词书：将下载并解密后的词书文件交给 repo 导入
 */
internal class AddBookTask(
    private val progressDialog: LoadingDialog?,
    private val repo: BookRepo,
    private val data: BookListData,
    private val file: File,
    private val dailyNum: Int,
    private val algorithmTable: BookAlgorithm,
    private val addedDoneCallback: () -> Any?,
    private val fail: (String) -> Any?
) {
    /**
     * This must be called from a coroutine. The dialog is dismissed after addBook returns and
     * before either callback runs, so both callbacks see it already closed.
     */
    suspend fun run() {
        progressDialog?.setMessage("词书处理中...\n请勿关闭应用")
        val filePath = file.absolutePath
        val wordProgressCallback = ProgressPairCallback(progressDialog)
        val added = repo.addBook(data, filePath, dailyNum, algorithmTable, wordProgressCallback)
        progressDialog?.dismiss()
        when (added) {
            true -> {
                addedDoneCallback()
            }

            false -> fail("添加失败")
        }
    }
}
