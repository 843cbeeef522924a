package com.quasalor.db.cache;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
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

import dao.CacheDao;
import dao.CacheDao_Impl;

/**
 * Room database holding the WordSearchInfoCache table at schema version 1.
 */
public final class CacheDataBase_Impl extends CacheDataBase {
	private static final String IDENTITY_HASH = "5b2c0a3e7d9f41c68a1e0f4d2b7c9e31";

	private volatile CacheDao_Impl cacheDao;

	@Override
	public CacheDao getCacheDao() {
		if (cacheDao != null) {
			return cacheDao;
		}
		synchronized (this) {
			if (cacheDao == null) {
				cacheDao = new CacheDao_Impl(this);
			}
			return cacheDao;
		}
	}

	@Override
	public void clearAllTables() {
		super.assertNotMainThread();
		SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		try {
			super.beginTransaction();
			_db.execSQL("DELETE FROM `WordSearchInfoCache`");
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
		return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "WordSearchInfoCache");
	}

	@Override
	@NonNull
	public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
		RoomOpenHelper roomOpenHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
			@Override
			public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
				_db.execSQL("CREATE TABLE IF NOT EXISTS `WordSearchInfoCache` (`word` TEXT NOT NULL, `jsonContent` TEXT NOT NULL, `expireTime` INTEGER NOT NULL, PRIMARY KEY(`word`))");
				_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
			}

			@Override
			public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
				_db.execSQL("DROP TABLE IF EXISTS `WordSearchInfoCache`");
				if (mCallbacks != null) {
					for (Callback _cb : mCallbacks) {
						_cb.onDestructiveMigration(_db);
					}
				}
			}

			@Override
			public void onCreate(@NonNull SupportSQLiteDatabase _db) {
				if (mCallbacks != null) {
					for (Callback _cb : mCallbacks) {
						_cb.onCreate(_db);
					}
				}
			}

			@Override
			public void onOpen(@NonNull SupportSQLiteDatabase _db) {
				mDatabase = _db;
				internalInitInvalidationTracker(_db);
				if (mCallbacks != null) {
					for (Callback _cb : mCallbacks) {
						_cb.onOpen(_db);
					}
				}
			}

			@Override
			public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
			}

			@Override
			public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
			}

			@Override
			@NonNull
			public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
				HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(3);
				_columns.put("word", new TableInfo.Column("word", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columns.put("jsonContent", new TableInfo.Column("jsonContent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columns.put("expireTime", new TableInfo.Column("expireTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				TableInfo _info = new TableInfo("WordSearchInfoCache", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
				TableInfo _existing = TableInfo.read(_db, "WordSearchInfoCache");
				if (!_info.equals(_existing)) {
					return new RoomOpenHelper.ValidationResult(false, "WordSearchInfoCache(cache.word.WordSearchInfoCache).\n Expected:\n" + _info + "\n Found:\n" + _existing);
				}
				return new RoomOpenHelper.ValidationResult(true, null);
			}
		}, IDENTITY_HASH, "9a7e3c1b5d2f48e0b6c4a8d1f3e5b7c9");
		SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(roomOpenHelper).build();
		return configuration.sqliteOpenHelperFactory.create(helperConfig);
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
		_typeConvertersMap.put(CacheDao.class, Collections.emptyList());
		return _typeConvertersMap;
	}
}
