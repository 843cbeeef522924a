/*
 * Builds home-page book card lists from the local book table or from the network, and hands each
 * list to a callback instead of returning it. fetchCards copies changed network fields onto
 * matching local rows, then delivers cards built from the network list. If the request fails,
 * fetchCards falls back to loadLocalCards.
 */
package com.lorvato.renviro.module.main

import android.content.Context
import app.api.BookApi
import com.quasalor.db.app.AppDataBase
import com.quasalor.http.ktx.requestNetResult

class HomeCardRepository {

    /**
     * Invokes the callback even when the table is empty, passing an empty list, and keeps the
     * order that selectAll returns.
     */
    suspend fun loadLocalCards(context: Context, callback: (List<HomeCardData>) -> Unit) {
        val dao = AppDataBase.getInstance(context).bookDao()
        val localBooks = dao.selectAll()
        val cards = localBooks.map { book ->
            HomeCardData(book.id, book.name, book.wordCount, book.cover, book.bgImg, book.payStatus)
        }
        callback(cards)
    }

    suspend fun fetchCards(context: Context, callback: (List<HomeCardData>) -> Unit) {
        requestNetResult {
            BookApi.getApi().getHomePageBooks()
        }.onSuccess { netBooks ->
            val dao = AppDataBase.getInstance(context).bookDao()
            for (netBook in netBooks) {
                val currentEntity = dao.selectById(netBook.id)
                // Only existing rows are refreshed and missing books are not inserted; wordCount
                // keeps its stored value.
                if (currentEntity != null) {
                    val updatedEntity = currentEntity.copy(
                        name = netBook.name,
                        cover = netBook.cover,
                        bgImg = netBook.bgImg,
                        payStatus = netBook.payStatus,
                        sortType = netBook.sortType,
                        type = netBook.type
                    )
                    dao.update(updatedEntity)
                }
            }

            // Cards are built from the network list, so they include books that had no local row.
            val finalCards = netBooks.map { book ->
                HomeCardData(book.id, book.name, book.wordCount, book.cover, book.bgImg, book.payStatus)
            }
            callback(finalCards)
        }.onFailure {
            // Fall back to the books stored locally when the request fails
            loadLocalCards(context, callback)
        }
    }
}
