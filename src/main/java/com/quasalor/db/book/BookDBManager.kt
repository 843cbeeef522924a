/*
 * Forwards deleting a book's database and the phrases check to BookDataBase, using application,
 * which must be assigned before either call.
 */
package com.quasalor.db.book

import android.app.Application

object BookDBManager {
    lateinit var application: Application
    suspend fun deleteBookData(bookId: String){
        BookDataBase.delete(application, bookId)
    }

    suspend fun isPhrasesBook(bookId:String):Boolean{
        val db = BookDataBase.getInstance(application, bookId)
        return db.bookTable().isPhrases()
    }

}
