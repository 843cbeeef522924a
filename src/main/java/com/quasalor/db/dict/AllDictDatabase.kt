/*
 * A single process-wide Room database for the dictionary, opened through SQLCipher and seeded from
 * a bundled encrypted asset. getInstance builds it lazily under a lock and caches it, and callers
 * reach its tables through three DAO getters.
 */
package com.quasalor.db.dict

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.ObscureDao
import dao.PhraseDao
import dao.WordDao
import entity.ObscureTable
import entity.PhraseTable
import com.quasalor.core.Core
import com.quasalor.db.dict.tables.RoomWordTable
import net.sqlcipher.database.SupportFactory

/**
 * A change to this version that has no migration wipes the data, because of the destructive
 * fallback below.
 */
@Database(
    entities = [RoomWordTable::class, PhraseTable::class, ObscureTable::class],
    version = 4, exportSchema = true
)
abstract class AllDictDatabase :
    RoomDatabase() {
    abstract fun getWordDao(): WordDao
    abstract fun getWordSearchDao(): ObscureDao
    abstract fun getDictDao(): PhraseDao

    companion object {
        /**
         * Volatile makes a finished instance visible across threads, and the second null check
         * inside the lock stops two threads from each building one.
         */
        @Volatile
        private var INSTANCE: AllDictDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): AllDictDatabase {
            return INSTANCE ?: synchronized(this) {
                // The asset is copied only when no database file exists yet, and Core.getKey
                // supplies the passphrase that both the asset and the file are opened with.
                INSTANCE ?: Room.databaseBuilder(
                    context,
                    AllDictDatabase::class.java,
                    "all_dict.db"
                )
                    .createFromAsset("db/encrypted.db")
                    .openHelperFactory(SupportFactory(Core.getKey(context), null, false))
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build().also { INSTANCE = it }
            }
        }
    }
}
