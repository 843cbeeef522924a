package com.quasalor.db.global;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import vocabulary.dao.CollectWordDao;
import vocabulary.dao.CollectWordDaoImpl;
import vocabulary.dao.SimpleWordDao;
import vocabulary.dao.SimpleWordDaoImpl;

/**
 * Room database holding simple_words and collect_words at schema version 1, in the form of
 * AppDataBase_Impl (no annotation processor runs in this build).
 */
public final class GlobalVocabularyDataBase_Impl extends GlobalVocabularyDataBase {
	private static final String IDENTITY_HASH = "8a263679b984618d3647d904fd3129af";

	public volatile SimpleWordDaoImpl simpleWordDao;

	public volatile CollectWordDaoImpl collectWordDao;

	@Override
	public SimpleWordDao phraseDao() {
		if (this.simpleWordDao != null) {
			return this.simpleWordDao;
		}
		synchronized (this) {
			if (this.simpleWordDao == null) {
				this.simpleWordDao = new SimpleWordDaoImpl(this);
			}
			return this.simpleWordDao;
		}
	}

	@Override
	public CollectWordDao wordDao() {
		if (this.collectWordDao != null) {
			return this.collectWordDao;
		}
		synchronized (this) {
			if (this.collectWordDao == null) {
				this.collectWordDao = new CollectWordDaoImpl(this);
			}
			return this.collectWordDao;
		}
	}

	@Override
	public void clearAllTables() {
		super.assertNotMainThread();
		SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		try {
			super.beginTransaction();
			_db.execSQL("DELETE FROM `simple_words`");
			_db.execSQL("DELETE FROM `collect_words`");
			super.setTransactionSuccessful();
		} finally {
			super.endTransaction();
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
		return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "simple_words", "collect_words");
	}

	@Override
	@NonNull
	public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
		RoomOpenHelper roomOpenHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
			@Override
			public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
				_db.execSQL("CREATE TABLE IF NOT EXISTS `simple_words` (`word` TEXT NOT NULL, `translations` TEXT NOT NULL, `type` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
				_db.execSQL("CREATE TABLE IF NOT EXISTS `collect_words` (`word` TEXT NOT NULL, `translations` TEXT NOT NULL, `type` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
				_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
			}

			@Override
			public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
				_db.execSQL("DROP TABLE IF EXISTS `simple_words`");
				_db.execSQL("DROP TABLE IF EXISTS `collect_words`");
				List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
				if (callbacks != null) {
					for (RoomDatabase.Callback _cb : callbacks) {
						_cb.onDestructiveMigration(_db);
					}
				}
			}

			@Override
			public void onCreate(@NonNull SupportSQLiteDatabase _db) {
				List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
				if (callbacks != null) {
					for (RoomDatabase.Callback _cb : callbacks) {
						_cb.onCreate(_db);
					}
				}
			}

			@Override
			public void onOpen(@NonNull SupportSQLiteDatabase _db) {
				mDatabase = _db;
				internalInitInvalidationTracker(_db);
				List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
				if (callbacks != null) {
					for (RoomDatabase.Callback _cb : callbacks) {
						_cb.onOpen(_db);
					}
				}
			}

			@Override
			public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
			}

			@Override
			public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
				DBUtil.dropFtsSyncTriggers(_db);
			}

			@Override
			@NonNull
			public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
				for (String table : new String[]{"simple_words", "collect_words"}) {
					HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(4);
					_columns.put("word", new TableInfo.Column("word", "TEXT", true, 0, null, 1));
					_columns.put("translations", new TableInfo.Column("translations", "TEXT", true, 0, null, 1));
					_columns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
					_columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
					TableInfo _info = new TableInfo(table, _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
					TableInfo _existing = TableInfo.read(_db, table);
					if (!_info.equals(_existing)) {
						return new RoomOpenHelper.ValidationResult(false, table + ".\n Expected:\n" + _info + "\n Found:\n" + _existing);
					}
				}
				return new RoomOpenHelper.ValidationResult(true, null);
			}
		}, IDENTITY_HASH, "2f7e4d8a2b3c9e1f5a6d7c8b9e0f1a2b");
		SupportSQLiteOpenHelper.Configuration configuration1 = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(roomOpenHelper).build();
		return configuration.sqliteOpenHelperFactory.create(configuration1);
	}

	@Override
	@NonNull
	public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
		return new ArrayList<>();
	}

	@Override
	@NonNull
	public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
		return new HashSet<>();
	}

	@Override
	@NonNull
	public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
		Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
		_typeConvertersMap.put(SimpleWordDao.class, Collections.emptyList());
		_typeConvertersMap.put(CollectWordDao.class, Collections.emptyList());
		return _typeConvertersMap;
	}
}
