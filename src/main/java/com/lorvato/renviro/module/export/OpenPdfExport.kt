/*
 * Opens the PDF export screen for a book only when the book database has a row for its id, and
 * shows a toast otherwise. It suspends, so it must run in a coroutine.
 */
package com.lorvato.renviro.module.export

import android.content.Context
import android.content.Intent
import com.quasalor.db.app.AppDataBase
import toast.ToastUtil

suspend fun openPdfExport(context: Context, bookId: String) {
    val dao = AppDataBase.getInstance(context).bookDao()
    val book = dao.selectById(bookId)
    if (book != null) {
        val intent = Intent(context, WordPDFExportActivity::class.java)
        intent.putExtra("bookId", bookId)
        context.startActivity(intent)
    } else {
        ToastUtil.show("请加入书架后导出")
    }
}
