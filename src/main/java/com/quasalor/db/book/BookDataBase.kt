/*
 * Holds one Room database per book and per user, stored as databases/<userId>/<md5 of
 * bookId>_book.db. getInstance builds or reuses a cached instance from a two-level map keyed by
 * userId, then bookId. It stores the bookId on that instance and keeps the first Application it
 * receives, and bookTable needs both to read the book's row from AppDataBase. delete closes and
 * drops the cached instance before it removes the file. The other methods clear one word's derived
 * rows across four DAOs.
 */
package com.quasalor.db.book

import android.app.Application
import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import com.quasalor.db.cmmon.entity.BookAlgorithm
import com.quasalor.db.cmmon.entity.CleanUpRecord
import com.quasalor.db.cmmon.entity.LearningData
import com.quasalor.db.cmmon.entity.SummaryEntity
import com.quasalor.db.cmmon.entity.TodayTaskEntity
import com.quasalor.db.app.AppDataBase
import com.quasalor.db.app.tables.BookTable
import com.quasalor.db.book.dao.BatchDao
import com.quasalor.db.book.dao.BookAlgorithmDao
import com.quasalor.db.book.dao.CleanUpRecordDao
import com.quasalor.db.book.dao.HelperDao
import com.quasalor.db.book.dao.LearningDataDao
import com.quasalor.db.book.dao.SummaryDao
import com.quasalor.db.book.dao.TodayTaskDao
import com.quasalor.db.book.dao.WordDao
import com.quasalor.db.book.dao.WordDao2
import com.quasalor.db.book.table.BatchTable
import com.quasalor.db.cmmon.table.RoomWordTable
import app.log2.Logger
import app.log2.md5
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import session.UserSession
import java.io.File
import java.util.concurrent.ConcurrentHashMap

@Database(
    entities = [RoomWordTable::class,
        LearningData::class,
        BookAlgorithm::class,
        SummaryEntity::class,
        BatchTable::class,
        CleanUpRecord::class,
        TodayTaskEntity::class
    ],
    version = 1,
    exportSchema = true,
)
abstract class BookDataBase : RoomDatabase() {
    abstract val wordDao: WordDao
    abstract val wordSearchDao: WordDao2
    abstract val rawQueryDao: RawQueryDao
    abstract val learningDataDao: LearningDataDao
    abstract val bookAlgorithmDao: BookAlgorithmDao
    abstract val summaryDao: SummaryDao
    abstract val batchDao: BatchDao
    abstract val cleanUpRecordDao: CleanUpRecordDao
    abstract val todayTaskDao: TodayTaskDao
    abstract val helperDao: HelperDao
    /**
     * Assigned by getInstance right after the build, so the instance knows which book row
     * bookTable should fetch.
     */
    private var bookId: String = "";

    suspend fun bookTable(): BookTable {
        // Reads the book's row from the app-wide database through the companion's
        // applicationContext; the !! throws if no row matches bookId.
        return AppDataBase.getInstance(applicationContext).bookDao().selectById(bookId)!!
    }

    /**
     * Deletes one word's rows from learning data, summaries, batches and today's tasks, the same
     * four deletes as resetWhenSimple.
     */
    suspend fun deleteErrorDataByWordId(wordId:String){
        learningDataDao.deleteByWordId(wordId)
        summaryDao.deleteByWordId(wordId)
        batchDao.deleteBatchByWordId(wordId)
        todayTaskDao.deleteByWordId(wordId)
    }

    suspend fun fixSimpleData(){
        // For an empty result the loop does nothing; each word is cleared with its own separate
        // DAO calls.
        val simpleWords = wordDao.getSimpleWords()
        for (word in simpleWords){
            resetWhenSimple(word.wordId)
        }
    }

    /**
     * 删除简单单词的计算数据
     */
    suspend fun resetWhenSimple(wordId: String) {
        learningDataDao.deleteByWordId(wordId)
        summaryDao.deleteByWordId(wordId)
        batchDao.deleteBatchByWordId(wordId)
        todayTaskDao.deleteByWordId(wordId)
    }


    companion object {
        @Volatile
        var instances: ConcurrentHashMap<String, ConcurrentHashMap<String, BookDataBase>> = ConcurrentHashMap()
        /**
         * Set only by the first getInstance call; contexts passed in later calls do not replace
         * it.
         */
        lateinit var applicationContext: Application
        fun getDatabaseFilePath(context: Context, bookId: String): String {
            // With no loaded user, "default" is used for the folder name, so every signed-out
            // session shares one folder.
            val userId = UserSession.loadUser()?.userId ?: "default"
            val databaseName = bookId.md5() + "_book.db"
            var file = context.getDatabasePath(databaseName)
            // Moves the file from the databases folder into a subfolder named by userId, for
            // example databases/u1/<hash>_book.db.
            file = File(file.parentFile, userId)
            // The subfolder must exist before Room can create the database file in it.
            if (!file.exists()) {
                file.mkdirs()
            }
            val path = File(file, databaseName).absolutePath
            Logger.logDebug("databasePath: $path")
            return path
        }

        /**
         * 获取数据库实例，传入字段名称为分表的key
         */
        @JvmStatic
        fun getInstance(context: Application, bookId: String): BookDataBase {
            if (!this::applicationContext.isInitialized) {
                applicationContext = context
            }
            val userId = UserSession.loadUser()?.userId ?: "default"
            // The per-user map is stored atomically on first use, so all threads share one map.
            val instance = this.instances.getOrPut(userId) { ConcurrentHashMap() }
            // The lock-free read serves cached instances; inside the lock the map is checked
            // again, so two threads racing on the same book build only one database.
            return instance[bookId] ?: synchronized(this) {
                instance[bookId] ?: Room.databaseBuilder(
                    context, BookDataBase::class.java,
                    getDatabaseFilePath(context, bookId)
                ).addMigrations(*emptyArray<Migration>()
                ).allowMainThreadQueries().build().also { it.bookId = bookId }
                    .also { instance[bookId] = it }
                    .also { this.instances[userId] = instance }

            }
        }

        suspend fun delete(context: Context, bookId: String) {
            // The close and the file deletion run on the IO dispatcher.
            withContext(Dispatchers.IO){
                // 1. 关闭缓存中的实例
                val instances = BookDataBase.instances
                val userId = UserSession.loadUser()?.userId ?: "default"
                val userInstances = instances[userId]
                // remove returns null for an uncached book, so close is skipped; otherwise the
                // database is closed before its file is deleted.
                userInstances?.remove(bookId)?.close()

                // 2. 删除数据库文件
                val dbPath = getDatabaseFilePath(context, bookId)
                val dbFile = File(dbPath)
                if (dbFile.exists()) {
                    dbFile.delete()
                }
            }
        }
    }
}
