/*
 * Adds, edits and removes vocabulary books. The server request always comes first, and local data
 * is touched only after it succeeds. When adding, writeBookData copies the book's word data into
 * Room and reports progress through the callback. Only after that copy succeeds are the metadata
 * row inserted into the app database and the algorithm inserted into the book's own database.
 * Deleting checks the app database first, removes the book's collected and simple words from the
 * global vocabulary database, then drops the local book. modifyDatabase overwrites the metadata
 * and algorithm and wipes all learning progress.
 */
package com.lorvato.renviro.module.book.repo

import android.content.Context
import app.log2.TodayDate
import com.quasalor.db.cmmon.entity.BookAlgorithm
import org.greenrobot.eventbus.EventBus
import com.quasalor.db.app.AppDataBase
import com.quasalor.db.book.BookDBManager
import com.quasalor.db.book.BookDataBase
import com.quasalor.db.global.GlobalVocabularyDataBase
import com.quasalor.http.bean.Response
import com.quasalor.http.bean.book.BookListData
import com.quasalor.http.exception.NetToastError
import com.quasalor.http.ktx.requestNetResult
import com.lorvato.renviro.database.helpers.ExternalBookDBHelper
import com.lorvato.renviro.module.book.toBookTable
import app.config.isMidnightBoundaryEnabled
import app.event.BookEvent
import toast.ToastUtil
import java.time.LocalDate
import java.time.LocalTime
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookRepo(val context: Context) {

    /**
     * 添加词书的核心方法。
     * 包含两步：1. 通过网络请求添加词书，2. 如果成功，将词库数据写入本地数据库。
     */
    suspend fun addBook(
        book: BookListData,
        dataPath: String,
        sort: Int,
        algorithm: BookAlgorithm,
        callback: ProgressPairCallback
    ): Boolean {
        // 通过网络请求将词本添加到用户账户下。
        val result = requestNetResult {
            // The server call is wrapped by requestNetResult, so failures come back inside the
            // result rather than being thrown.
            addBookRequest(book.id)
        }

        // 校验网络请求是否成功
        if (!result.isSuccess) {
            // Only a NetToastError shows its message to the user; any other failure returns false
            // without a toast.
            result.exceptionOrNull()?.let { e ->
                if (result.isFailure && e is NetToastError) {
                    ToastUtil.show(e.message)
                }
            }
            return false
        }


        // Reports the words copied so far against the book's word count.
        val sharedWordCache: (Int) -> Unit = { done -> callback.invoke(done, book.wordCount) }

        // The local write starts only after the server has accepted the book.
        val res = writeBookData(book = book, dataPath = dataPath, sort = sort, algorithm = algorithm, cache = sharedWordCache)
        if (res) {
            // The event is posted only once the local write has fully succeeded, so listeners
            // never see a book whose data is missing.
            EventBus.getDefault().post(BookEvent(0, book.id))
        } else {
            ToastUtil.show("出现异常")
        }
        return res
    }

    /**
     * 删除一个词本。
     * 先通过网络请求删除，成功后若本地存在该词本则删除本地数据。
     * @return 是否删除成功
     */
    suspend fun delBook(book: String, isOrigin: Boolean): Boolean {
        val result = requestNetResult {
            delBookRequest(book)
        }
        if (!result.isSuccess) {
            result.exceptionOrNull()?.let { e ->
                if (result.isFailure && e is NetToastError) {
                    ToastUtil.show(e.message)
                }
            }
            return false
        }
        // By this point the server delete has already succeeded, so a book with no local row
        // counts as deleted.
        val table = AppDataBase.getInstance(context).bookDao().selectById(book)
        if (table == null) {
            // 如果不存在,视为删除成功
            return true
        }
        // 存在则删除本地词本
        val res = delete(book, isOrigin)
        return res
    }

    /**
     * 删除本地词本，状态为 1 时视为成功。
     */
    suspend fun delete(book: String, isOrigin: Boolean): Boolean {
        // 非 isOrigin 时先删除对应词库的收藏和简单单词
        if (!isOrigin) {
            // Skipped when isOrigin is true, in which case the global collected and simple words
            // are left alone.
            deleteCollectAndSimpleWord(book)
        }
        // 执行实际的数据库删除操作
        val status = withContext(Dispatchers.IO) {
            // deleteStatus is a CoroutineScope extension, so it is called inside withContext and
            // its database work runs on the IO dispatcher.
            deleteStatus(book)
        }
        return status == 1
    }

    /**
     * 删除全局库中与该词本收藏和标记为"简单"的单词对应的记录。
     */
    suspend fun deleteCollectAndSimpleWord(book: String) {
        val wordDao = BookDataBase.getInstance(BookDBManager.application, book).wordDao
        val globalDB = GlobalVocabularyDataBase.getInstance(context)

        // 获取用于操作全局收藏和简单单词的数据访问对象（DAO）
        val remindDao = globalDB.wordDao()
        val simpleWordDao = globalDB.phraseDao()

        // 从词本中查询收藏的单词并在全局库中删除
        val collectCount = wordDao.countCollectedWords()// 查询收藏表总映射数量
        // Passing the total count as the page size with offset 0 fetches every row in one page; a
        // count of 0 leaves the loop empty.
        var collectTable = wordDao.getCollectPage(collectCount, 0) // 一次性查询全部
        for (table in collectTable) {
            // A word missing from the global database is skipped instead of causing an error.
            remindDao.findByWord(table.word)?.let {
                remindDao.deleteWord(it)
            }
        }

        // 从词本中查询标记为"简单"的单词并在全局库中删除
        val simpleCount = wordDao.countSimpleWords() // 查询简单单词总映射数量
        var simpleTable = wordDao.getSimplePage(simpleCount, 0, 1)
        for (table in simpleTable) {
            simpleWordDao.findByWord(table.word)?.let {
                simpleWordDao.deleteWord(it)
            }
        }
    }

    /**
     * 修改词本的元信息和算法数据，并清空学习进度。
     */
    suspend fun modifyDatabase(sort: Int, book: BookListData, algorithm: BookAlgorithm): Boolean {
        // 1. 更新 app.db 中的元数据表
        val table = book.toBookTable(sort)
        // Calls update rather than insert, so the book's row must already exist in the app
        // database.
        AppDataBase.getInstance(context).bookDao().update(table)

        // 2. 更新 book.db 中的算法数据
        BookDataBase.getInstance(BookDBManager.application, book.id).bookAlgorithmDao.insertBook(algorithm)

        // 3. 清空所有学习进度

        val bookDB = BookDataBase.getInstance(BookDBManager.application, book.id)
        bookDB.batchDao.deleteAllBatches() // 清空批次
        bookDB.summaryDao.deleteAll() // 清空摘要表
        bookDB.todayTaskDao.deleteAll() // 清空今日任务表
        // Resets the cleanup record to today's date with an empty value, so progress is tracked
        // afresh from today.
        bookDB.cleanUpRecordDao.updateRecord(
            TodayDate.today().toString(),
            ""
        ) // 重置清理记录

        EventBus.getDefault().post(BookEvent(2, table.id))

        // Returns true whenever none of the steps throws.
        return true
    }

    /**
     * 将词库数据写入本地数据库。
     * 成功后：
     * 1. app.db: 插入词本记录
     * 2. book.db: 插入算法数据
     */
    suspend fun writeBookData(
        book: BookListData,
        dataPath: String,
        sort: Int,
        algorithm: BookAlgorithm,
        cache: ((Int) -> Unit)?
    ): Boolean {
        // Copies the data at dataPath into the book's Room database, passing each progress count
        // to cache when cache is not null.
        val res = ExternalBookDBHelper.writeDbToRoom(context, book.id, dataPath, cache)
        if (!res) {
            // If the copy fails, nothing is inserted into either database.
            return false
        }

        // 1. 插入 app.db
        val appDao = AppDataBase.getInstance(context).bookDao()
        // Inserting the metadata after the copy means the app database only lists books whose word
        // data arrived.
        appDao.insertAll(book.toBookTable(sort))

        // 2. 插入 book.db 算法数据
        BookDataBase.getInstance(BookDBManager.application, book.id).bookAlgorithmDao.insert(algorithm)


        return res
    }

    /** Adds [bookId] to the user's shelf on the server (AddBookResultLambda). */
    private suspend fun addBookRequest(bookId: String): Response<String> =
        suspendCoroutineUninterceptedOrReturn { AddBookResultLambda(bookId, null).invoke(it) }

    /** Removes [bookId] from the user's shelf on the server (DelBookResultLambda). */
    private suspend fun delBookRequest(bookId: String): Response<String> =
        suspendCoroutineUninterceptedOrReturn { DelBookResultLambda(bookId, null).invoke(it) }

    /**
     * The app database's row count of [bookId]'s delete; the book's own database goes too
     * (DeleteStatusLambda).
     */
    private suspend fun CoroutineScope.deleteStatus(bookId: String): Int =
        suspendCoroutineUninterceptedOrReturn { DeleteStatusLambda(this@BookRepo, bookId, null).invoke(this, it) }
}
