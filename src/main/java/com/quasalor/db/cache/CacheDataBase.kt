/*
 * Room database holding cached word-search entries in data_cache.db, built once lazily and shared;
 * clearCache wipes every table off the main thread.
 */
package com.quasalor.db.cache

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.CacheDao
import cache.word.WordSearchInfoCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Database(entities = [WordSearchInfoCache::class], version = 1, exportSchema = true)
abstract class CacheDataBase : RoomDatabase() {
    abstract fun getCacheDao(): CacheDao

    companion object {
        @Volatile
        private var instance: CacheDataBase? = null

        @JvmStatic
        fun getInstance(context: Context): CacheDataBase {
            if (instance == null) {
                synchronized(this) {
                    // The second check under the lock stops racing threads from building two
                    // databases, and @Volatile lets the unlocked first check see the published
                    // instance.
                    if (instance == null) {
                        val builder =
                            Room.databaseBuilder(context, CacheDataBase::class.java, "data_cache.db")
                        // A version change without a migration drops and recreates the tables,
                        // losing cached rows.
                        builder.fallbackToDestructiveMigration()
                        this.instance = builder.build()
                    }
                }
            }
            return instance!!
        }

        suspend fun clearCache(context: Context) {
            withContext(Dispatchers.IO) {
                getInstance(context).clearAllTables()
            }
        }
    }

}
