/*
 * Loads paged book lists from the network, tags each book for the adapter, and caches every
 * fetched book by id. One pageIndex counter serves both userBooks and bookListAdapterData. A
 * refresh resets it to 1, and each successful request advances it, so two list kinds on one
 * instance share the page position. Local vocabulary counts and book status updates go to the
 * Room-style databases.
 */
package com.lorvato.renviro.module.book.repo

import com.lorvato.renviro.module.book.model.BookListAdapterData
import android.content.Context
import com.quasalor.db.app.AppDataBase
import com.quasalor.db.app.tables.BookTable
import com.quasalor.db.global.GlobalVocabularyDataBase
import com.quasalor.http.bean.book.BookListData
import com.quasalor.http.ktx.requestNetResult
import toast.ToastUtil

class BookListRepo(private val application: Context) {

    companion object {
        const val PAGE_SIZE = 20

        /**
         * 生词本数据缓存
         */
        val bookCache = LinkedHashMap<String, BookListData>()
    }

    /**
     * A failed request leaves pageIndex unchanged, so the next call asks for the same page again.
     */
    private var pageIndex = 1

    /**
     * 云端我的词库; null when the request fails.
     */
    suspend fun userBooks(bookStatus: Int, isRefresh: Boolean): List<BookListAdapterData>? {
        if (isRefresh) pageIndex = 1
        val books = requestNetResult {
            userBooksRequest(bookStatus, pageIndex)
        }.getOrNull() ?: return null
        // pageIndex advances only after a successful response. For example, a refresh requests
        // page 1 and leaves pageIndex at 2 for the next load-more call.
        pageIndex++
        val result = books.map {
            // Every book here is tagged Added without a local database lookup, unlike
            // toListAdapterData.
            BookListAdapterData.Added(it)
        }
        // 更新缓存数据
        books.forEach {
            bookCache[it.id] = it
        }
        return result
    }

    /**
     * 远程可用的词库
     */
    suspend fun remoteAvailableBookList(isRefresh: Boolean): Pair<Boolean, List<BookListAdapterData>?> {
        // This passes status 3 and echoes isRefresh, so the caller knows whether to replace or
        // append the list.
        return Pair(isRefresh, userBooks(3, isRefresh))
    }

    /**
     * 远程已付款的词库
     */
    suspend fun remotePayedBookList(isRefresh: Boolean): Pair<Boolean, List<BookListAdapterData>?> {
        return Pair(isRefresh, userBooks(2, isRefresh))
    }

    /**
     * 远程已删除词库
     */
    suspend fun remoteRemovedBookList(isRefresh: Boolean): Pair<Boolean, List<BookListAdapterData>?> {
        return Pair(isRefresh, userBooks(4, isRefresh))
    }

    /**
     * 请求列表数据
     *
     * @return 空列表代表请求已经加载完成,非空列表代表请求成功可进行后续操作
     */
    suspend fun bookListAdapterData(type: String, isRefresh: Boolean): Pair<Boolean, List<BookListAdapterData>>? {
        if (isRefresh) pageIndex = 1
        val books = requestNetResult {
            bookListRequest(type, pageIndex)
        }.getOrElse {
            ToastUtil.show(it.message)
            return null
        }
        pageIndex++
        val result = books.map { toListAdapterData(it) }
        // 更新缓存数据
        books.forEach {
            bookCache[it.id] = it
        }
        return Pair(isRefresh, result)
    }

    /**
     * 本地用户我的词库数据
     */
    suspend fun localUserVocabularies(): List<BookListAdapterData> {
        val wordCount = GlobalVocabularyDataBase.getInstance(application).wordDao().countAll()
        val phraseCount = GlobalVocabularyDataBase.getInstance(application).phraseDao().countAll()
        // The order is fixed: the word count comes first with type 0, then the phrase count with
        // type 1.
        return listOf(
                BookListAdapterData.UserVocabulary(0, wordCount),
                BookListAdapterData.UserVocabulary(1, phraseCount)
        )
    }


    private suspend fun toListAdapterData(data: BookListData): BookListAdapterData {
        // 查找是否已经添加
        val insertedBook = AppDataBase.getInstance(application).bookDao().selectById(data.id)
        // A local row with the same id means Added, otherwise NewBookItem. This costs one database
        // query per fetched book.
        if (insertedBook != null) {
            return BookListAdapterData.Added(data)
        }
        return BookListAdapterData.NewBookItem(data)
    }

    /**
     * 更新词库状态
     */
    suspend fun updateBookStatus(status: Int, bookId: String): BookTable? {
        // When no local row exists, nothing is written and null is returned.
        val bookRow = AppDataBase.getInstance(application).bookDao().selectById(bookId) ?: return null
        // Only status and localUpdateTime change; all other columns are copied as they are.
        val updatedRow = bookRow.copy(status = status, localUpdateTime = System.currentTimeMillis())
        AppDataBase.getInstance(application).bookDao().update(updatedRow)
        return updatedRow
    }

}
