/*
 * Implements the Room database with two tables, search_history_table and book_table, at schema
 * version 1. createOpenHelper builds a delegate that creates, drops, opens and validates the
 * schema, and hands it to the configured SQLite open helper factory. On open, the delegate stores
 * the database and starts the invalidation tracker before any callbacks run. The DAO accessors
 * lazily create one BookDao_Impl and one SearchHistoryDao_Impl per database using double-checked
 * locking. clearAllTables empties both tables in one transaction, then checkpoints and vacuums.
 */
package com.quasalor.db.app;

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

import com.quasalor.db.app.dao.BookDao;
import com.quasalor.db.app.dao.BookDao_Impl;
import com.quasalor.db.app.dao.SearchHistoryDao;
import com.quasalor.db.app.dao.SearchHistoryDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDataBase_Impl extends AppDataBase
{
	/**
	 * Volatile, so a DAO assigned inside the synchronized block is seen fully built by threads
	 * that read it without taking the lock.
	 */
	public volatile SearchHistoryDao_Impl searchHistoryDao;

	public volatile BookDao_Impl bookDao;

	// Accessors used by the open helper delegate below
	public static List callbacksOnDrop(AppDataBase_Impl database) {
		// All three callback accessors return the same inherited list; their names only mark the
		// lifecycle stage that uses them.
		return database.mCallbacks;
	}

	public static List callbacksOnCreate(AppDataBase_Impl database) {
		return database.mCallbacks;
	}

	public static void setDatabase(AppDataBase_Impl database, SupportSQLiteDatabase sqliteDatabase) {
		database.mDatabase = sqliteDatabase;
	}

	public static List callbacksOnOpen(AppDataBase_Impl database) {
		return database.mCallbacks;
	}

	@Override
	public BookDao bookDao() {
		// Lock-free fast path; the null check is repeated under the lock, so two racing threads
		// still create only one BookDao_Impl.
		if (this.bookDao != null) {
			return this.bookDao;
		} else {
			synchronized(this) {
				if(this.bookDao == null) {
					this.bookDao = new BookDao_Impl(this);
				}

				return this.bookDao;
			}
		}
	}

	@Override
	public SearchHistoryDao searchHistoryDao() {
		// Same double-checked pattern as bookDao, so one SearchHistoryDao_Impl is shared per
		// database.
		if (this.searchHistoryDao != null) {
			return this.searchHistoryDao;
		} else {
			synchronized(this) {
				if(this.searchHistoryDao == null) {
					this.searchHistoryDao = new SearchHistoryDao_Impl(this);
				}

				return this.searchHistoryDao;
			}
		}
	}

	@Override
	public void clearAllTables() {
		// Fails when called on the main thread, because the deletes, checkpoint and VACUUM all run
		// synchronously.
		super.assertNotMainThread();
		SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();

		try {
			super.beginTransaction();
			_db.execSQL("DELETE FROM `search_history_table`");
			_db.execSQL("DELETE FROM `book_table`");
			// Without this mark, endTransaction in the finally block rolls both deletes back.
			super.setTransactionSuccessful();
		} finally {
			super.endTransaction();
			// Runs after the transaction ends, whether or not it committed. The full checkpoint
			// writes the WAL back to the main file. VACUUM cannot run inside a transaction, so it
			// is skipped while an outer transaction is still open.
			_db.query("PRAGMA wal_checkpoint(FULL)").close();
			if (!_db.inTransaction()) {
				_db.execSQL("VACUUM");
			}

		}

	}

	@Override
	@NonNull
	public InvalidationTracker createInvalidationTracker() {
		HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
		HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		// Only these two tables are watched for changes; no shadow tables or views are mapped, so
		// both maps stay empty.
		return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"search_history_table", "book_table"});
	}

	@Override
	@NonNull
	public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
		// The delegate is built for version 1; the identity hash and the legacy hash follow as the
		// last two constructor arguments.
		RoomOpenHelper roomOpenHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate( 1) {
			@Override
			public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
				_db.execSQL("CREATE TABLE IF NOT EXISTS `search_history_table` (`id` TEXT NOT NULL, `content` TEXT NOT NULL, `type` INTEGER NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				_db.execSQL("CREATE TABLE IF NOT EXISTS `book_table` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `category` TEXT NOT NULL, `cover` TEXT NOT NULL, `bg_img` TEXT NOT NULL, `desc_url` TEXT, `pay_status` INTEGER NOT NULL, `sort_type` TEXT NOT NULL, `status` INTEGER NOT NULL, `version` INTEGER NOT NULL, `word_count` INTEGER NOT NULL, `type` INTEGER NOT NULL, `book_last_update_time` INTEGER NOT NULL, `daily_num` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// Stores the identity hash that RoomOpenHelper reads back on open; it equals the
				// first hash string passed to the constructor below.
				_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '00800bce4549f3302c205ce76ad69884')");
			}

			@Override
			public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
				// Drops only the two entity tables, then tells every registered callback about the
				// destructive migration; a null callback list is skipped.
				_db.execSQL("DROP TABLE IF EXISTS `search_history_table`");
				_db.execSQL("DROP TABLE IF EXISTS `book_table`");
				List<RoomDatabase.Callback> callbacks = AppDataBase_Impl.callbacksOnDrop(AppDataBase_Impl.this);
				if (callbacks != null) {
					Iterator iterator = callbacks.iterator();

					while(iterator.hasNext()) {
						RoomDatabase.Callback _cb = (RoomDatabase.Callback)iterator.next();
						_cb.onDestructiveMigration(_db);
					}
				}

			}

			@Override
			public void onCreate(@NonNull SupportSQLiteDatabase _db) {
				List<RoomDatabase.Callback> callbacks = AppDataBase_Impl.callbacksOnCreate(AppDataBase_Impl.this);
				if (callbacks != null) {
					Iterator iterator = callbacks.iterator();

					while(iterator.hasNext()) {
						RoomDatabase.Callback _cb = (RoomDatabase.Callback)iterator.next();
						_cb.onCreate(_db);
					}
				}

			}

			@Override
			public void onOpen(@NonNull SupportSQLiteDatabase _db) {
				// The database field and invalidation tracker are set up before the callbacks run,
				// so a callback that queries sees a ready database.
				AppDataBase_Impl.setDatabase(AppDataBase_Impl.this, _db);
				AppDataBase_Impl.this.internalInitInvalidationTracker(_db);
				List<RoomDatabase.Callback> callbacks = AppDataBase_Impl.callbacksOnOpen(AppDataBase_Impl.this);
				if (callbacks != null) {
					Iterator iterator = callbacks.iterator();

					while(iterator.hasNext()) {
						RoomDatabase.Callback _cb = (RoomDatabase.Callback)iterator.next();
						_cb.onOpen(_db);
					}
				}

			}

			@Override
			public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
			}

			@Override
			public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
				// Sync triggers are dropped before any migration step touches the tables.
				DBUtil.dropFtsSyncTriggers(_db);
			}

			@Override
			@NonNull
			public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
				// Builds the expected columns for each table and compares them with what
				// TableInfo.read finds on disk. book_table is checked only after
				// search_history_table matches. The first mismatch returns an invalid result whose
				// message shows the expected and found layouts.
				HashMap<String, TableInfo.Column> _columnsSearchHistoryTable = new HashMap<String, TableInfo.Column>(4);
				// The arguments are name, type, not-null, primary key position (1 for id, 0 for
				// every other column), and no default value.
				_columnsSearchHistoryTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
				_columnsSearchHistoryTable.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
				_columnsSearchHistoryTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
				_columnsSearchHistoryTable.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
				HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistoryTable = new HashSet<TableInfo.ForeignKey>(0);
				HashSet<TableInfo.Index> _indicesSearchHistoryTable = new HashSet<TableInfo.Index>(0);
				TableInfo _infoSearchHistoryTable = new TableInfo("search_history_table", _columnsSearchHistoryTable, _foreignKeysSearchHistoryTable, _indicesSearchHistoryTable);
				TableInfo _existingSearchHistoryTable = TableInfo.read(_db, "search_history_table");
				if (!_infoSearchHistoryTable.equals(_existingSearchHistoryTable)) {
					return new RoomOpenHelper.ValidationResult(false, "search_history_table(com.quasalor.db.app.tables.SearchHistoryTable).\n Expected:\n" + _infoSearchHistoryTable + "\n Found:\n" + _existingSearchHistoryTable);
				} else {
					HashMap<String, TableInfo.Column> _columnsBookTable = new HashMap<String, TableInfo.Column>(16);
					_columnsBookTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
					_columnsBookTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
					_columnsBookTable.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
					_columnsBookTable.put("cover", new TableInfo.Column("cover", "TEXT", true, 0, null, 1));
					_columnsBookTable.put("bg_img", new TableInfo.Column("bg_img", "TEXT", true, 0, null, 1));
					// desc_url is the only nullable column, matching the missing NOT NULL in its
					// CREATE TABLE statement.
					_columnsBookTable.put("desc_url", new TableInfo.Column("desc_url", "TEXT", false, 0, null, 1));
					_columnsBookTable.put("pay_status", new TableInfo.Column("pay_status", "INTEGER", true, 0, null, 1));
					_columnsBookTable.put("sort_type", new TableInfo.Column("sort_type", "TEXT", true, 0, null, 1));
					_columnsBookTable.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
					_columnsBookTable.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
					_columnsBookTable.put("word_count", new TableInfo.Column("word_count", "INTEGER", true, 0, null, 1));
					_columnsBookTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
					_columnsBookTable.put("book_last_update_time", new TableInfo.Column("book_last_update_time", "INTEGER", true, 0, null, 1));
					_columnsBookTable.put("daily_num", new TableInfo.Column("daily_num", "INTEGER", true, 0, null, 1));
					_columnsBookTable.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
					_columnsBookTable.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
					HashSet<TableInfo.ForeignKey> _foreignKeysBookTable = new HashSet<TableInfo.ForeignKey>(0);
					HashSet<TableInfo.Index> _indicesBookTable = new HashSet<TableInfo.Index>(0);
					TableInfo _infoBookTable = new TableInfo("book_table", _columnsBookTable, _foreignKeysBookTable, _indicesBookTable);
					TableInfo _existingBookTable = TableInfo.read(_db, "book_table");
					if (!_infoBookTable.equals(_existingBookTable)) {
						return new RoomOpenHelper.ValidationResult(false, "book_table(com.quasalor.db.app.tables.BookTable).\n Expected:\n" + _infoBookTable + "\n Found:\n" + _existingBookTable);
					} else {
						// Returned only when both tables match exactly, including column types,
						// nullability and primary key positions.
						return new RoomOpenHelper.ValidationResult(true, null);
					}
				}
			}
		}, "00800bce4549f3302c205ce76ad69884", "0f69f1b71b685888a9552e1ed2a0c052");
		// The RoomOpenHelper becomes the SQLite callback, so create, upgrade and open events for
		// the named database pass through the delegate above.
		SupportSQLiteOpenHelper.Configuration configuration1 = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(roomOpenHelper).build();
		return configuration.sqliteOpenHelperFactory.create(configuration1);
	}

	@Override
	@NonNull
	public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
		// No auto-migrations are defined, so a fresh empty list is returned and nothing is
		// registered.
		return new ArrayList<>();
	}

	@Override
	@NonNull
	public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
		// An empty set means no auto-migration spec has to be supplied when the database is built.
		return new HashSet<>();
	}

	@Override
	@NonNull
	public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
		Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
		// Each DAO maps to an empty list, so neither requires a type converter to be provided.
		_typeConvertersMap.put(SearchHistoryDao.class, Collections.emptyList());
		_typeConvertersMap.put(BookDao.class, Collections.emptyList());
		return _typeConvertersMap;
	}
}
