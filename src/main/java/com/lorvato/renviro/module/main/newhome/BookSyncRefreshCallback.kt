/*
 * Callback run with a book list result: flags the fragment's current book for sync, then refreshes
 * its buttons and list data.
 */
package com.lorvato.renviro.module.main.newhome

import com.quasalor.http.bean.book.BookListData
import com.lorvato.renviro.sync.book.BookSync

class BookSyncRefreshCallback(private val fragment: HomeCardFragment) : (BookListData) -> Unit {
    override fun invoke(data: BookListData) {
        BookSync.setNeedSync(fragment.bookId,true)
        fragment.updateButtonAndLoadRVData()
    }
}
