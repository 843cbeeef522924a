package com.quasalor.db.book.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import b2.CleanUpRecord;

import x5.UnitValue;

import java.util.concurrent.Callable;

/**
 * Upserts one CleanUpRecord inside its own transaction.
 */
public final class TransactionalCleanUpRecordUpsertCallable implements Callable<UnitValue> {
  public final CleanUpRecord cleanUpRecord;

  public final CleanUpRecordDaoImpl dao;

  public TransactionalCleanUpRecordUpsertCallable(CleanUpRecordDaoImpl dao, CleanUpRecord cleanUpRecord) {
    this.dao = dao;
    this.cleanUpRecord = cleanUpRecord;
  }

  @Override
  @NonNull
  public UnitValue call() throws Exception {
    final RoomDatabase __db = dao.__db;
    __db.beginTransaction();
    try {
      dao.__upsertionAdapterOfCleanUpRecord.upsert(cleanUpRecord);
      // Marked successful only after the upsert returns. If the upsert throws, endTransaction
      // rolls it back.
      __db.setTransactionSuccessful();
      return UnitValue.INSTANCE;
    } finally {
      __db.endTransaction();
    }
  }
}
