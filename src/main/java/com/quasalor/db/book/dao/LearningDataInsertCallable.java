/*
 * Inserts one TodayTaskEntity through the DAO's insertion adapter inside a transaction and returns
 * Unit once the transaction is marked successful.
 */
package com.quasalor.db.book.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import com.quasalor.db.cmmon.entity.TodayTaskEntity;
import kotlin.Unit;

@SuppressWarnings("unchecked")
public final class LearningDataInsertCallable implements Callable<Unit> {
  public final TodayTaskDao_Impl dao;

  public final TodayTaskEntity entity;

  public LearningDataInsertCallable(TodayTaskDao_Impl dao, TodayTaskEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  @NonNull
  public final Unit call() throws Exception {
    final RoomDatabase __db = this.dao.__db;
    __db.beginTransaction();
    try {
      // A thrown insert, for example from a constraint failure, skips setTransactionSuccessful, so
      // endTransaction rolls the insert back.
      this.dao.__insertionAdapterOfTodayTaskEntity.insert(entity);
      __db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      __db.endTransaction();
    }
  }
}
