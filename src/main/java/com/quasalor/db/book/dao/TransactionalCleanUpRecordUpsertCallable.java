/*
 * Upserts one CleanUpRecord inside a transaction through the dao's upsertion adapter and returns
 * Unit.
 */
package com.quasalor.db.book.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import com.quasalor.db.cmmon.entity.CleanUpRecord;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class TransactionalCleanUpRecordUpsertCallable implements Callable<Unit> {
  public final CleanUpRecord cleanUpRecord;

  public final CleanUpRecordDaoImpl dao;

  public TransactionalCleanUpRecordUpsertCallable(CleanUpRecordDaoImpl dao, CleanUpRecord cleanUpRecord) {
    this.dao = dao;
    this.cleanUpRecord = cleanUpRecord;
  }

  @Override
  @NonNull
  public Unit call() throws Exception {
    final RoomDatabase __db = dao.__db;
    __db.beginTransaction();
    try {
      dao.__upsertionAdapterOfCleanUpRecord.upsert(cleanUpRecord);
      // Marking success before the finally block is what lets endTransaction commit. If upsert
      // throws, this line is skipped and the change is rolled back.
      __db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      __db.endTransaction();
    }
  }
}
