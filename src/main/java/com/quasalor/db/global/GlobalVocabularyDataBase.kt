/*
 * Opens a Room database with the simple-word and collected-word tables, kept in a separate file
 * for each user. getInstance reads the current user id from UserSession, using "default" when no
 * user is loaded, and returns the cached database for that id or builds one through buildDatabase.
 * Callers get the two DAOs from the returned instance.
 */
package com.quasalor.db.global

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.db.entity.CollectWordEntity
import app.db.entity.SimpleWordEntity
import app.log2.Logger
import session.UserSession
import vocabulary.dao.CollectWordDao
import vocabulary.dao.SimpleWordDao
import java.io.File
import java.util.concurrent.ConcurrentHashMap

@Database(entities = [SimpleWordEntity::class, CollectWordEntity::class], version = 1, exportSchema = true)
abstract class GlobalVocabularyDataBase : RoomDatabase() {
    abstract fun phraseDao(): SimpleWordDao
    abstract fun wordDao(): CollectWordDao

    companion object {
        // One database instance per user id
        @Volatile
        private var instances: ConcurrentHashMap<String, GlobalVocabularyDataBase> = ConcurrentHashMap()

        // Each user gets its own folder next to the default database path
        private fun buildDatabase(context: Context,user_id:String): GlobalVocabularyDataBase {
            // Only the parent directory of the default path is used; for user id 42 the file
            // becomes <databases dir>/42/global_vocabulary.db.
            val dbPath: File = context.getDatabasePath("global_vocabulary.db")
            val userDbFile = File(dbPath.parentFile, user_id)
            if (!userDbFile.exists()) {
                userDbFile.mkdirs()
            }
            val databasePath = File(userDbFile, "global_vocabulary.db").absolutePath
            Logger.logDebug("databasePath: $databasePath")
            return Room.databaseBuilder(
                context, GlobalVocabularyDataBase::class.java, databasePath
            ).build()
        }

        @JvmStatic
        fun getInstance(context: Context): GlobalVocabularyDataBase {
            val userId = UserSession.loadUser()?.userId ?: "default"
            // Unlocked lookup first, then a second check inside the lock so that two threads
            // asking for the same new user build only one database.
            return instances[userId] ?: synchronized(this) {
                instances[userId] ?: run {
                    val instance = buildDatabase(context, userId)
                    instances[userId] = instance
                    instance
                }
            }
        }
    }
}
