/*
 * Defines the concrete Room database for the book data: it creates seven tables, checks on open
 * that an existing file has the expected columns, keys and index, wipes all rows on request, and
 * hands out one lazily built DAO object per DAO interface. createOpenHelper wires a RoomOpenHelper
 * delegate into the open helper from the configuration, and Room calls the delegate's create,
 * open, migrate and validate hooks as the file is opened. The seven table names appear separately
 * in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, so adding or renaming a table means editing each of these. Every DAO getter
 * caches its object in a volatile field and guards creation with the lock on this instance.
 */
package com.quasalor.db.book;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.quasalor.db.book.dao.BatchDao;
import com.quasalor.db.book.dao.BatchDaoImpl;
import com.quasalor.db.book.dao.BookAlgorithmDao;
import com.quasalor.db.book.dao.BookAlgorithmDao_Impl;
import com.quasalor.db.book.dao.CleanUpRecordDao;
import com.quasalor.db.book.dao.CleanUpRecordDaoImpl;
import com.quasalor.db.book.dao.HelperDao;
import com.quasalor.db.book.dao.HelperDaoImpl;
import com.quasalor.db.book.dao.LearningDataDao;
import com.quasalor.db.book.dao.LearningDataDaoImpl;
import com.quasalor.db.book.dao.SummaryDao;
import com.quasalor.db.book.dao.SummaryDaoImpl;
import com.quasalor.db.book.dao.TodayTaskDao;
import com.quasalor.db.book.dao.TodayTaskDao_Impl;
import com.quasalor.db.book.dao.WordDao;
import com.quasalor.db.book.dao.WordDao2;
import com.quasalor.db.book.dao.WordDaoImpl;
import com.quasalor.db.book.dao.WordDaoImpl2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Final subclass of BookDataBase that supplies the schema, the open helper, the invalidation
 * tracker and the DAO instances it declares.
 */
public final class BookDataBase_Impl extends BookDataBase {
    /**
     * Holds the RawQueryDao_Impl returned by getRawQueryDao; it stays null until first requested
     * and is volatile so that a thread reading it outside the lock sees a fully built object.
     */
    public volatile RawQueryDao_Impl wordDao;
    /**
     * Holds the BookAlgorithmDao_Impl returned by getBookAlgorithmDao.
     */
    public volatile BookAlgorithmDao_Impl learningDataDao;
    /**
     * Holds the WordDaoImpl returned by getWordDao.
     */
    public volatile WordDaoImpl algorithmDao;
    /**
     * Holds the WordDaoImpl2 returned by getWordSearchDao.
     */
    public volatile WordDaoImpl2 wordSearchDao;
    /**
     * Holds the LearningDataDaoImpl returned by getLearningDataDao.
     */
    public volatile LearningDataDaoImpl batchDao;
    /**
     * Holds the CleanUpRecordDaoImpl returned by getCleanUpRecordDao.
     */
    public volatile CleanUpRecordDaoImpl todayTaskDao;
    /**
     * Holds the TodayTaskDao_Impl returned by getTodayTaskDao.
     */
    public volatile TodayTaskDao_Impl cleanUpRecordDao;
    /**
     * Holds the BatchDaoImpl returned by getBatchDao.
     */
    public volatile BatchDaoImpl summaryDao;
    /**
     * Holds the SummaryDaoImpl returned by getSummaryDao.
     */
    public volatile SummaryDaoImpl bookAlgorithmDao;
    /**
     * Holds the HelperDaoImpl returned by getHelperDao.
     */
    public volatile HelperDaoImpl helperDao;

    /**
     * Builds the open helper from the configuration Room passes in. The identity hash passed to
     * RoomOpenHelper after the delegate is the same string that createAllTables writes into
     * room_master_table, so the two must change together whenever a table definition here changes.
     */
    @Override
    @NonNull
    public final SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // The argument 1 is the schema version this delegate describes; RoomOpenHelper compares it
        // with the version stored in the file to choose between creating tables, migrating or
        // opening as is.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            // Called for a new file and again after dropAllTables in a destructive migration; each
            // statement uses IF NOT EXISTS, so running it over tables that already exist does not
            // fail.
            @Override
            public final void createAllTables(@NonNull SupportSQLiteDatabase _db) {
                // Every word column is NOT NULL; the three flag columns default to 0, so an insert
                // that omits them stores 0, and onValidateSchema expects the same "0" default for
                // them.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `word` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word_id` TEXT NOT NULL, `word` TEXT NOT NULL, `soundmark` TEXT NOT NULL, `classification_1` TEXT NOT NULL, `classification_2` TEXT NOT NULL, `etymology` TEXT NOT NULL, `etymology_trans` TEXT NOT NULL, `rootvariant` TEXT NOT NULL, `key_meaning` TEXT NOT NULL, `full_meaning` TEXT NOT NULL, `is_learned` INTEGER NOT NULL DEFAULT 0, `is_simple` INTEGER NOT NULL DEFAULT 0, `is_collect` INTEGER NOT NULL DEFAULT 0)");
                // A non-unique index on word_id: lookups by word_id can use it, while rows with
                // duplicate word_id values are still accepted.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_word_word_id` ON `word` (`word_id`)");
                // In learning_data only learnDate and reviewDate1 to reviewDate5 may be null; each
                // wrong-count column is NOT NULL with no default, so a row for a word not yet
                // reviewed still needs integer counts with its null dates.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `learning_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wordId` TEXT NOT NULL, `list` INTEGER NOT NULL, `reviewTimes` INTEGER NOT NULL, `learnDate` TEXT, `learnWrong` INTEGER NOT NULL, `reviewDate1` TEXT, `reviewWrong1` INTEGER NOT NULL, `reviewDate2` TEXT, `reviewWrong2` INTEGER NOT NULL, `reviewDate3` TEXT, `reviewWrong3` INTEGER NOT NULL, `reviewDate4` TEXT, `reviewWrong4` INTEGER NOT NULL, `reviewDate5` TEXT, `reviewWrong5` INTEGER NOT NULL)");
                // book_algorithm holds only integer columns, all NOT NULL with no default, so
                // every insert must supply every value.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `book_algorithm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `reviewTimes` INTEGER NOT NULL, `intervalBeforeReview_1` INTEGER NOT NULL, `intervalBeforeReview_2` INTEGER NOT NULL, `intervalBeforeReview_3` INTEGER NOT NULL, `intervalBeforeReview_4` INTEGER NOT NULL, `intervalBeforeReview_5` INTEGER NOT NULL, `isRecollectInLearn` INTEGER NOT NULL, `isSelectChineseInLearn` INTEGER NOT NULL, `isSelectWordInLearn` INTEGER NOT NULL, `isSpellInLearn` INTEGER NOT NULL, `isSelectByVoiceInLearn` INTEGER NOT NULL, `isRecollectInReview` INTEGER NOT NULL, `isSelectChineseInReview` INTEGER NOT NULL, `isSelectWordInReview` INTEGER NOT NULL, `isSpellInReview` INTEGER NOT NULL, `isSelectByVoiceInReview` INTEGER NOT NULL)");
                // summary_table keeps one required wordId text per autoincrement row, with no
                // uniqueness on wordId.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `summary_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wordId` TEXT NOT NULL)");
                // batch_table pairs each required wordId with a required type text; the same
                // wordId may appear in several rows.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `batch_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wordId` TEXT NOT NULL, `type` TEXT NOT NULL)");
                // date is the primary key and is text rather than an autoincrement integer, so the
                // table keeps at most one row per date value.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `clean_up_record_table` (`date` TEXT NOT NULL, `stage` TEXT NOT NULL, PRIMARY KEY(`date`))");
                // today_task_table has the same two-column shape as summary_table.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `today_task_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wordId` TEXT NOT NULL)");
                // Room's own bookkeeping table; the INSERT OR REPLACE on the next line overwrites
                // the row at its fixed id rather than adding a second row, so the file holds a
                // single identity hash for RoomOpenHelper to compare on later opens.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2237b5f789ae43567b3da3e1b25d56fa')");
            }

            // Drops all seven tables, losing their data, and then tells each registered callback
            // that a destructive migration happened.
            @Override
            public final void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `word`");
                _db.execSQL("DROP TABLE IF EXISTS `learning_data`");
                _db.execSQL("DROP TABLE IF EXISTS `book_algorithm`");
                _db.execSQL("DROP TABLE IF EXISTS `summary_table`");
                _db.execSQL("DROP TABLE IF EXISTS `batch_table`");
                _db.execSQL("DROP TABLE IF EXISTS `clean_up_record_table`");
                _db.execSQL("DROP TABLE IF EXISTS `today_task_table`");
                // mCallbacks is null when no callbacks were registered, so each callback loop here
                // checks it first.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Creation has already run by this point; this hook only forwards the event to
            // registered callbacks.
            @Override
            public final void onCreate(@NonNull SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs each time the file is opened, after creation or migration.
            @Override
            public final void onOpen(@NonNull SupportSQLiteDatabase _db) {
                // Stores the open connection in the inherited mDatabase field before anything else
                // uses it.
                mDatabase = _db;
                // Sets up change tracking on this connection before the callbacks are told the
                // database is open.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Runs before migration steps are applied.
            @Override
            public final void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
                // Removes full-text-search sync triggers through Room's helper so migration
                // statements run without them.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Nothing needs restoring after migration in this database.
            @Override
            public final void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
            }

            // Builds the expected description of each table and compares it with TableInfo.read of
            // the live file; the first table that differs ends the check with a failure message
            // holding the expected and found descriptions, so tables after it are not compared in
            // that pass.
            @Override
            @NonNull
            public final RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
                // Column arguments are name, SQL type, not-null flag, position in the primary key
                // (0 when not part of it), default value text and origin; the 14 entries must
                // match the word CREATE statement column by column.
                final HashMap<String, TableInfo.Column> _columnsWord = new HashMap<String, TableInfo.Column>(14);
                // id is the single primary key column, at position 1.
                _columnsWord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWord.put("word_id", new TableInfo.Column("word_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWord.put("word", new TableInfo.Column("word", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWord.put("soundmark", new TableInfo.Column("soundmark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWord.put("classification_1", new TableInfo.Column("classification_1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWord.put("classification_2", new TableInfo.Column("classification_2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWord.put("etymology", new TableInfo.Column("etymology", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWord.put("etymology_trans", new TableInfo.Column("etymology_trans", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWord.put("rootvariant", new TableInfo.Column("rootvariant", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWord.put("key_meaning", new TableInfo.Column("key_meaning", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWord.put("full_meaning", new TableInfo.Column("full_meaning", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The three flag columns expect the default text "0", matching DEFAULT 0 in the
                // CREATE statement.
                _columnsWord.put("is_learned", new TableInfo.Column("is_learned", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsWord.put("is_simple", new TableInfo.Column("is_simple", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsWord.put("is_collect", new TableInfo.Column("is_collect", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys are expected, so the table in the file must declare none either.
                final HashSet<TableInfo.ForeignKey> _foreignKeysWord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWord = new HashSet<TableInfo.Index>(1);
                // Expected index: named index_word_word_id, not unique, on the single column
                // word_id in ascending order, as created in createAllTables.
                _indicesWord.add(new TableInfo.Index("index_word_word_id", false, Arrays.asList("word_id"), Arrays.asList("ASC")));
                final TableInfo _infoWord = new TableInfo("word", _columnsWord, _foreignKeysWord, _indicesWord);
                // Reads the columns, foreign keys and indices the file actually has for word.
                final TableInfo _existingWord = TableInfo.read(_db, "word");
                // A mismatch returns a failed result whose message prints both descriptions, which
                // is the place to look when a schema edit breaks opening.
                if (! _infoWord.equals(_existingWord)) {
                    return new RoomOpenHelper.ValidationResult(false, "word(com.quasalor.db.cmmon.table.RoomWordTable).\n"
                            + " Expected:\n" + _infoWord + "\n"
                            + " Found:\n" + _existingWord);
                }
                // The 16 learning_data columns, with no index or foreign keys expected.
                final HashMap<String, TableInfo.Column> _columnsLearningData = new HashMap<String, TableInfo.Column>(16);
                _columnsLearningData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLearningData.put("wordId", new TableInfo.Column("wordId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLearningData.put("list", new TableInfo.Column("list", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLearningData.put("reviewTimes", new TableInfo.Column("reviewTimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The not-null flag is false for learnDate and the five reviewDate columns,
                // matching the nullable TEXT declarations; these six are the only nullable columns
                // in the schema.
                _columnsLearningData.put("learnDate", new TableInfo.Column("learnDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLearningData.put("learnWrong", new TableInfo.Column("learnWrong", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLearningData.put("reviewDate1", new TableInfo.Column("reviewDate1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLearningData.put("reviewWrong1", new TableInfo.Column("reviewWrong1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLearningData.put("reviewDate2", new TableInfo.Column("reviewDate2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLearningData.put("reviewWrong2", new TableInfo.Column("reviewWrong2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLearningData.put("reviewDate3", new TableInfo.Column("reviewDate3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLearningData.put("reviewWrong3", new TableInfo.Column("reviewWrong3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLearningData.put("reviewDate4", new TableInfo.Column("reviewDate4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLearningData.put("reviewWrong4", new TableInfo.Column("reviewWrong4", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLearningData.put("reviewDate5", new TableInfo.Column("reviewDate5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLearningData.put("reviewWrong5", new TableInfo.Column("reviewWrong5", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLearningData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLearningData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLearningData = new TableInfo("learning_data", _columnsLearningData, _foreignKeysLearningData, _indicesLearningData);
                final TableInfo _existingLearningData = TableInfo.read(_db, "learning_data");
                if (! _infoLearningData.equals(_existingLearningData)) {
                    return new RoomOpenHelper.ValidationResult(false, "learning_data(com.quasalor.db.book.table.LearningDataTable).\n"
                            + " Expected:\n" + _infoLearningData + "\n"
                            + " Found:\n" + _existingLearningData);
                }
                // The 17 book_algorithm columns, all required integers.
                final HashMap<String, TableInfo.Column> _columnsBookAlgorithm = new HashMap<String, TableInfo.Column>(17);
                _columnsBookAlgorithm.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookAlgorithm.put("reviewTimes", new TableInfo.Column("reviewTimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookAlgorithm.put("intervalBeforeReview_1", new TableInfo.Column("intervalBeforeReview_1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookAlgorithm.put("intervalBeforeReview_2", new TableInfo.Column("intervalBeforeReview_2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookAlgorithm.put("intervalBeforeReview_3", new TableInfo.Column("intervalBeforeReview_3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookAlgorithm.put("intervalBeforeReview_4", new TableInfo.Column("intervalBeforeReview_4", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookAlgorithm.put("intervalBeforeReview_5", new TableInfo.Column("intervalBeforeReview_5", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookAlgorithm.put("isRecollectInLearn", new TableInfo.Column("isRecollectInLearn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookAlgorithm.put("isSelectChineseInLearn", new TableInfo.Column("isSelectChineseInLearn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookAlgorithm.put("isSelectWordInLearn", new TableInfo.Column("isSelectWordInLearn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookAlgorithm.put("isSpellInLearn", new TableInfo.Column("isSpellInLearn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookAlgorithm.put("isSelectByVoiceInLearn", new TableInfo.Column("isSelectByVoiceInLearn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookAlgorithm.put("isRecollectInReview", new TableInfo.Column("isRecollectInReview", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookAlgorithm.put("isSelectChineseInReview", new TableInfo.Column("isSelectChineseInReview", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookAlgorithm.put("isSelectWordInReview", new TableInfo.Column("isSelectWordInReview", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookAlgorithm.put("isSpellInReview", new TableInfo.Column("isSpellInReview", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookAlgorithm.put("isSelectByVoiceInReview", new TableInfo.Column("isSelectByVoiceInReview", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBookAlgorithm = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBookAlgorithm = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBookAlgorithm = new TableInfo("book_algorithm", _columnsBookAlgorithm, _foreignKeysBookAlgorithm, _indicesBookAlgorithm);
                final TableInfo _existingBookAlgorithm = TableInfo.read(_db, "book_algorithm");
                if (! _infoBookAlgorithm.equals(_existingBookAlgorithm)) {
                    return new RoomOpenHelper.ValidationResult(false, "book_algorithm(com.quasalor.db.book.table.BookAlgorithmTable).\n"
                            + " Expected:\n" + _infoBookAlgorithm + "\n"
                            + " Found:\n" + _existingBookAlgorithm);
                }
                // summary_table and today_task_table both expect exactly id and a required wordId.
                final HashMap<String, TableInfo.Column> _columnsSummaryTable = new HashMap<String, TableInfo.Column>(2);
                _columnsSummaryTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSummaryTable.put("wordId", new TableInfo.Column("wordId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSummaryTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSummaryTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSummaryTable = new TableInfo("summary_table", _columnsSummaryTable, _foreignKeysSummaryTable, _indicesSummaryTable);
                final TableInfo _existingSummaryTable = TableInfo.read(_db, "summary_table");
                if (! _infoSummaryTable.equals(_existingSummaryTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "summary_table(com.quasalor.db.book.table.SummaryTable).\n"
                            + " Expected:\n" + _infoSummaryTable + "\n"
                            + " Found:\n" + _existingSummaryTable);
                }
                // batch_table adds a required type text column to the same id and wordId pair.
                final HashMap<String, TableInfo.Column> _columnsBatchTable = new HashMap<String, TableInfo.Column>(3);
                _columnsBatchTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBatchTable.put("wordId", new TableInfo.Column("wordId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBatchTable.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBatchTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBatchTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBatchTable = new TableInfo("batch_table", _columnsBatchTable, _foreignKeysBatchTable, _indicesBatchTable);
                final TableInfo _existingBatchTable = TableInfo.read(_db, "batch_table");
                if (! _infoBatchTable.equals(_existingBatchTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "batch_table(com.quasalor.db.book.table.BatchTable).\n"
                            + " Expected:\n" + _infoBatchTable + "\n"
                            + " Found:\n" + _existingBatchTable);
                }
                final HashMap<String, TableInfo.Column> _columnsCleanUpRecordTable = new HashMap<String, TableInfo.Column>(2);
                // date has primary key position 1 and type TEXT, matching PRIMARY KEY(`date`) in
                // place of an integer id.
                _columnsCleanUpRecordTable.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCleanUpRecordTable.put("stage", new TableInfo.Column("stage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCleanUpRecordTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCleanUpRecordTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCleanUpRecordTable = new TableInfo("clean_up_record_table", _columnsCleanUpRecordTable, _foreignKeysCleanUpRecordTable, _indicesCleanUpRecordTable);
                final TableInfo _existingCleanUpRecordTable = TableInfo.read(_db, "clean_up_record_table");
                if (! _infoCleanUpRecordTable.equals(_existingCleanUpRecordTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "clean_up_record_table(com.quasalor.db.book.table.CleanUpRecordTable).\n"
                            + " Expected:\n" + _infoCleanUpRecordTable + "\n"
                            + " Found:\n" + _existingCleanUpRecordTable);
                }
                final HashMap<String, TableInfo.Column> _columnsTodayTaskTable = new HashMap<String, TableInfo.Column>(2);
                _columnsTodayTaskTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodayTaskTable.put("wordId", new TableInfo.Column("wordId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTodayTaskTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTodayTaskTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTodayTaskTable = new TableInfo("today_task_table", _columnsTodayTaskTable, _foreignKeysTodayTaskTable, _indicesTodayTaskTable);
                final TableInfo _existingTodayTaskTable = TableInfo.read(_db, "today_task_table");
                if (! _infoTodayTaskTable.equals(_existingTodayTaskTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "today_task_table(com.quasalor.db.book.table.TodayTaskTable).\n"
                            + " Expected:\n" + _infoTodayTaskTable + "\n"
                            + " Found:\n" + _existingTodayTaskTable);
                }
                // All seven tables matched their expected descriptions.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "2237b5f789ae43567b3da3e1b25d56fa", "beb64d5dc8abe6c91f1b8e12c095ca8f");
        // Combines the context and database name from the configuration with the callback above,
        // so the delegate hooks run whenever this file is opened.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        // The factory supplied in the configuration builds the actual helper.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Watches the seven tables so that queries observing them can be notified when they change;
     * both maps are empty because there are no full-text shadow tables or views.
     */
    @Override
    @NonNull
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These names must match the real table names, or changes to a missing table go unnoticed.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "word","learning_data","book_algorithm","summary_table","batch_table","clean_up_record_table","today_task_table");
    }

    /**
     * Deletes every row from all seven tables in one transaction, then folds the write-ahead log
     * into the main file and compacts it.
     */
    @Override
    public final void clearAllTables() {
        // Fails on the main thread unless the database was built to allow main-thread queries,
        // because the deletes and VACUUM block on disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // One transaction makes the seven deletes all or nothing: if any delete throws,
            // setTransactionSuccessful is skipped and endTransaction rolls every delete back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `word`");
            _db.execSQL("DELETE FROM `learning_data`");
            _db.execSQL("DELETE FROM `book_algorithm`");
            _db.execSQL("DELETE FROM `summary_table`");
            _db.execSQL("DELETE FROM `batch_table`");
            _db.execSQL("DELETE FROM `clean_up_record_table`");
            _db.execSQL("DELETE FROM `today_task_table`");
            super.setTransactionSuccessful();
        } finally {
            // This block runs whether or not the deletes succeeded, so the checkpoint and VACUUM
            // also run after a rollback.
            super.endTransaction();
            // A full checkpoint writes the write-ahead log back into the main file; the returned
            // cursor is closed at once since only the side effect is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it runs only when no outer
            // transaction is open on this connection; when clearAllTables is called from inside
            // another transaction, the rows are still deleted but the file is not compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Maps each DAO interface to the type converter classes it needs; every list is empty, so none
     * of these ten DAOs requires a converter.
     */
    @Override
    @NonNull
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(RawQueryDao.class, Collections.emptyList());
        _typeConvertersMap.put(BookAlgorithmDao.class, Collections.emptyList());
        _typeConvertersMap.put(WordDao.class, Collections.emptyList());
        _typeConvertersMap.put(WordDao2.class, Collections.emptyList());
        _typeConvertersMap.put(LearningDataDao.class, Collections.emptyList());
        _typeConvertersMap.put(CleanUpRecordDao.class, Collections.emptyList());
        _typeConvertersMap.put(TodayTaskDao.class, Collections.emptyList());
        _typeConvertersMap.put(BatchDao.class, Collections.emptyList());
        _typeConvertersMap.put(SummaryDao.class, Collections.emptyList());
        _typeConvertersMap.put(HelperDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * No auto-migration spec classes are required.
     */
    @Override
    @NonNull
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    /**
     * Supplies no automatic migrations.
     */
    @Override
    @NonNull
    public final List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return new ArrayList<>();
    }

    /**
     * Lazily builds one RawQueryDao_Impl for this database using double-checked locking: the
     * unlocked read returns quickly once the volatile field is set, and the second check inside
     * the lock stops two threads that both saw null from creating two instances.
     */
    @Override
    public final RawQueryDao getRawQueryDao() {
        if (wordDao != null) {
            return wordDao;
        } else {
            // Every getter locks on this same instance, so creating one DAO briefly blocks the
            // first creation of any other.
            synchronized(this) {
                if(wordDao == null) {
                    wordDao = new RawQueryDao_Impl(this);
                }
                return wordDao;
            }
        }
    }

    /**
     * Same double-checked pattern, caching the BookAlgorithmDao_Impl in learningDataDao.
     */
    @Override
    public final BookAlgorithmDao getBookAlgorithmDao() {
        if (learningDataDao != null) {
            return learningDataDao;
        } else {
            synchronized(this) {
                if(learningDataDao == null) {
                    learningDataDao = new BookAlgorithmDao_Impl(this);
                }
                return learningDataDao;
            }
        }
    }

    /**
     * Same pattern, caching the WordDaoImpl in algorithmDao.
     */
    @Override
    public final WordDao getWordDao() {
        if (algorithmDao != null) {
            return algorithmDao;
        } else {
            synchronized(this) {
                if(algorithmDao == null) {
                    algorithmDao = new WordDaoImpl(this);
                }
                return algorithmDao;
            }
        }
    }

    /**
     * Same pattern, caching the WordDaoImpl2 in wordSearchDao.
     */
    @Override
    public final WordDao2 getWordSearchDao() {
        if (wordSearchDao != null) {
            return wordSearchDao;
        } else {
            synchronized(this) {
                if(wordSearchDao == null) {
                    wordSearchDao = new WordDaoImpl2(this);
                }
                return wordSearchDao;
            }
        }
    }

    /**
     * Same pattern, caching the LearningDataDaoImpl in batchDao.
     */
    @Override
    public final LearningDataDao getLearningDataDao() {
        if (batchDao != null) {
            return batchDao;
        } else {
            synchronized(this) {
                if(batchDao == null) {
                    batchDao = new LearningDataDaoImpl(this);
                }
                return batchDao;
            }
        }
    }

    /**
     * Same pattern, caching the CleanUpRecordDaoImpl in todayTaskDao.
     */
    @Override
    public final CleanUpRecordDao getCleanUpRecordDao() {
        if (todayTaskDao != null) {
            return todayTaskDao;
        } else {
            synchronized(this) {
                if(todayTaskDao == null) {
                    todayTaskDao = new CleanUpRecordDaoImpl(this);
                }
                return todayTaskDao;
            }
        }
    }

    /**
     * Same pattern, caching the TodayTaskDao_Impl in cleanUpRecordDao.
     */
    @Override
    public final TodayTaskDao getTodayTaskDao() {
        if (cleanUpRecordDao != null) {
            return cleanUpRecordDao;
        } else {
            synchronized(this) {
                if(cleanUpRecordDao == null) {
                    cleanUpRecordDao = new TodayTaskDao_Impl(this);
                }
                return cleanUpRecordDao;
            }
        }
    }

    /**
     * Same pattern, caching the BatchDaoImpl in summaryDao.
     */
    @Override
    public final BatchDao getBatchDao() {
        if (summaryDao != null) {
            return summaryDao;
        } else {
            synchronized(this) {
                if(summaryDao == null) {
                    summaryDao = new BatchDaoImpl(this);
                }
                return summaryDao;
            }
        }
    }

    /**
     * Same pattern, caching the SummaryDaoImpl in bookAlgorithmDao.
     */
    @Override
    public final SummaryDao getSummaryDao() {
        if (bookAlgorithmDao != null) {
            return bookAlgorithmDao;
        } else {
            synchronized(this) {
                if(bookAlgorithmDao == null) {
                    bookAlgorithmDao = new SummaryDaoImpl(this);
                }
                return bookAlgorithmDao;
            }
        }
    }

    /**
     * Same pattern, caching the HelperDaoImpl in helperDao.
     */
    @Override
    public final HelperDao getHelperDao() {
        if (helperDao != null) {
            return helperDao;
        } else {
            synchronized(this) {
                if(helperDao == null) {
                    helperDao = new HelperDaoImpl(this);
                }
                return helperDao;
            }
        }
    }
}
