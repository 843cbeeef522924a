package com.quasalor.db.dict;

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

import dao.ObscureDao;
import dao.ObscureDao_Impl;
import dao.PhraseDao;
import dao.PhraseDao_Impl;
import dao.WordDao;
import dao.WordDao_Impl;

/**
 * Room database over the word, phrase and obscure tables at schema version 4. The shipped asset
 * db/encrypted.db holds the same tables, user_version 4 and this identity hash.
 */
public final class AllDictDatabase_Impl extends AllDictDatabase {
	static final String IDENTITY_HASH = "5e8d2c71a94b4f03b6e1d7c9a2f40b18";

	private volatile WordDao_Impl wordDao;
	private volatile ObscureDao_Impl obscureDao;
	private volatile PhraseDao_Impl phraseDao;

	@Override
	public WordDao getWordDao() {
		if (wordDao == null) {
			synchronized (this) {
				if (wordDao == null) wordDao = new WordDao_Impl(this);
			}
		}
		return wordDao;
	}

	@Override
	public ObscureDao getWordSearchDao() {
		if (obscureDao == null) {
			synchronized (this) {
				if (obscureDao == null) obscureDao = new ObscureDao_Impl(this);
			}
		}
		return obscureDao;
	}

	@Override
	public PhraseDao getDictDao() {
		if (phraseDao == null) {
			synchronized (this) {
				if (phraseDao == null) phraseDao = new PhraseDao_Impl(this);
			}
		}
		return phraseDao;
	}

	@Override
	public void clearAllTables() {
		super.assertNotMainThread();
		SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		try {
			super.beginTransaction();
			_db.execSQL("DELETE FROM `word`");
			_db.execSQL("DELETE FROM `phrase`");
			_db.execSQL("DELETE FROM `obscure`");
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
		return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "word", "phrase", "obscure");
	}

	@Override
	@NonNull
	public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
		RoomOpenHelper roomOpenHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
			@Override
			public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
				_db.execSQL("CREATE TABLE IF NOT EXISTS `word` (`id` TEXT NOT NULL, `type` TEXT, `word` TEXT, `level` TEXT, `rootvariant` TEXT, `etymology` TEXT, `meaning` TEXT, `soundmark` TEXT, `structure` TEXT, `explain` TEXT, `translation` TEXT, PRIMARY KEY(`id`))");
				_db.execSQL("CREATE TABLE IF NOT EXISTS `phrase` (`id` INTEGER NOT NULL, `phrase` TEXT NOT NULL, `level` TEXT NOT NULL, `meaning` TEXT, `phonetic` TEXT, `explanation` TEXT, `sentence` TEXT, PRIMARY KEY(`id`))");
				_db.execSQL("CREATE TABLE IF NOT EXISTS `obscure` (`id` INTEGER NOT NULL, `word` TEXT NOT NULL, `level` TEXT NOT NULL, `meaning` TEXT, `kind` TEXT, `explanation` TEXT, `sentence` TEXT, `sentence_translation` TEXT, PRIMARY KEY(`id`))");
				_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
			}

			@Override
			public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
				_db.execSQL("DROP TABLE IF EXISTS `word`");
				_db.execSQL("DROP TABLE IF EXISTS `phrase`");
				_db.execSQL("DROP TABLE IF EXISTS `obscure`");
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
				HashMap<String, TableInfo.Column> _c_word = new HashMap<String, TableInfo.Column>(11);
				_c_word.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_c_word.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_c_word.put("word", new TableInfo.Column("word", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_c_word.put("level", new TableInfo.Column("level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_c_word.put("rootvariant", new TableInfo.Column("rootvariant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_c_word.put("etymology", new TableInfo.Column("etymology", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_c_word.put("meaning", new TableInfo.Column("meaning", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_c_word.put("soundmark", new TableInfo.Column("soundmark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_c_word.put("structure", new TableInfo.Column("structure", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_c_word.put("explain", new TableInfo.Column("explain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_c_word.put("translation", new TableInfo.Column("translation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				TableInfo _i_word = new TableInfo("word", _c_word, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
				TableInfo _e_word = TableInfo.read(_db, "word");
				if (!_i_word.equals(_e_word)) {
					return new RoomOpenHelper.ValidationResult(false, "word(com.quasalor.db.dict.tables.RoomWordTable).\n Expected:\n" + _i_word + "\n Found:\n" + _e_word);
				}
				HashMap<String, TableInfo.Column> _c_phrase = new HashMap<String, TableInfo.Column>(7);
				_c_phrase.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_c_phrase.put("phrase", new TableInfo.Column("phrase", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_c_phrase.put("level", new TableInfo.Column("level", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_c_phrase.put("meaning", new TableInfo.Column("meaning", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_c_phrase.put("phonetic", new TableInfo.Column("phonetic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_c_phrase.put("explanation", new TableInfo.Column("explanation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_c_phrase.put("sentence", new TableInfo.Column("sentence", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				TableInfo _i_phrase = new TableInfo("phrase", _c_phrase, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
				TableInfo _e_phrase = TableInfo.read(_db, "phrase");
				if (!_i_phrase.equals(_e_phrase)) {
					return new RoomOpenHelper.ValidationResult(false, "phrase(entity.PhraseTable).\n Expected:\n" + _i_phrase + "\n Found:\n" + _e_phrase);
				}
				HashMap<String, TableInfo.Column> _c_obscure = new HashMap<String, TableInfo.Column>(8);
				_c_obscure.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_c_obscure.put("word", new TableInfo.Column("word", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_c_obscure.put("level", new TableInfo.Column("level", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_c_obscure.put("meaning", new TableInfo.Column("meaning", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_c_obscure.put("kind", new TableInfo.Column("kind", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_c_obscure.put("explanation", new TableInfo.Column("explanation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_c_obscure.put("sentence", new TableInfo.Column("sentence", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_c_obscure.put("sentence_translation", new TableInfo.Column("sentence_translation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				TableInfo _i_obscure = new TableInfo("obscure", _c_obscure, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
				TableInfo _e_obscure = TableInfo.read(_db, "obscure");
				if (!_i_obscure.equals(_e_obscure)) {
					return new RoomOpenHelper.ValidationResult(false, "obscure(entity.ObscureTable).\n Expected:\n" + _i_obscure + "\n Found:\n" + _e_obscure);
				}
				return new RoomOpenHelper.ValidationResult(true, null);
			}
		}, IDENTITY_HASH, "0d9c8b7a6f5e4d3c2b1a09f8e7d6c5b4");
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
		_typeConvertersMap.put(WordDao.class, Collections.emptyList());
		_typeConvertersMap.put(ObscureDao.class, Collections.emptyList());
		_typeConvertersMap.put(PhraseDao.class, Collections.emptyList());
		return _typeConvertersMap;
	}
}
