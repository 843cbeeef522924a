package com.lorvato.renviro.module.book.model

import com.quasalor.http.bean.book.BookListData

/**
 * One row of the book list: a book on the shelf, a book not yet added, or the user's collected /
 * simple word totals (kind 0 / 1).
 */
sealed class BookListAdapterData {
    data class Added(val data: BookListData) : BookListAdapterData()
    data class NewBookItem(val data: BookListData) : BookListAdapterData()
    data class UserVocabulary(val kind: Int, val count: Long) : BookListAdapterData()
}
