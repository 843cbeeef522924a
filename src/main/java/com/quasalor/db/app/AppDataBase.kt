/*
 * Room database of AppWordEntry and BookTable rows, with one open instance per user. getInstance
 * takes the user id from UserSession, or "default" if there is none, and caches each instance in a
 * concurrent map. openDatabase places each user's file in its own subdirectory.
 */
package com.quasalor.db.app

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.quasalor.db.app.tables.AppWordEntry

import app.log2.Logger

import com.quasalor.db.app.dao.BookDao
import com.quasalor.db.app.dao.SearchHistoryDao
import com.quasalor.db.app.tables.BookTable

import java.io.File
import java.util.concurrent.ConcurrentHashMap

import session.UserSession

/**
 * 应用数据库
 *
 */
@Database(
    entities = [
        AppWordEntry::class,
        BookTable::class
    ],
    version = 1,
    exportSchema = true
)
abstract class AppDataBase : RoomDatabase() {

    abstract fun bookDao(): BookDao

    abstract fun searchHistoryDao(): SearchHistoryDao

    companion object {

        /**
         * Cache keyed by user id. This class never removes entries, so a user's database stays
         * open once it is created.
         */
        @JvmField
        @Volatile
        var databases = ConcurrentHashMap<String, AppDataBase>()

        /**
         * For user id u1, the file is app_data_base.db inside a u1 folder next to the default
         * database path. mkdirs creates that folder first, and no migrations are registered.
         */
        fun openDatabase(context: Context, userId: String): AppDataBase {
            val databasePath = context.getDatabasePath("app_data_base.db")
            val userDir = File(databasePath.parentFile, userId)
            if (!userDir.exists()) {
                userDir.mkdirs()
            }
            val userDb = File(userDir, "app_data_base.db")
            val databasePathString = userDb.absolutePath

            Logger.logDebug("databasePath: $databasePathString")

            return Room.databaseBuilder(
                context,
                AppDataBase::class.java,
                databasePathString
            )
                .addMigrations()
                .build()
        }

        @JvmStatic
        fun getInstance(context: Context): AppDataBase {
            val applicationContext = context.applicationContext

            val userSession = UserSession.loadUser()
            val userId = userSession?.userId ?: "default"
            // The first map read takes no lock. The second read inside synchronized stops two
            // threads from opening the same user's database twice.
            return databases[userId] ?: synchronized(this) {
                return databases[userId] ?: openDatabase(applicationContext, userId).also { db ->
                    databases[userId] = db
                }
            }
        }
    }

}
