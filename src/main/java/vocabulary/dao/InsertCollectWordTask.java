/*
 * Inserts one collected word inside a database transaction through the DAO's insertion adapter. It
 * returns Kotlin's Unit so the Callable suits Kotlin callers.
 */
package vocabulary.dao;

import androidx.annotation.NonNull;

import app.db.entity.CollectWordEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertCollectWordTask implements Callable<Unit> {
  public final CollectWordDaoImpl collectWordDao;

  public final CollectWordEntity collectWord;

  public InsertCollectWordTask(CollectWordDaoImpl collectWordDao, CollectWordEntity collectWord) {
    this.collectWordDao = collectWordDao;

    this.collectWord = collectWord;
  }

  @NonNull
  @Override
  public final Unit call() throws Exception {
    collectWordDao.__db.beginTransaction();
    try {
      // If the insert throws, for example because OR ABORT hits a constraint,
      // setTransactionSuccessful is skipped.
      collectWordDao.__insertionAdapterOfCollectWordEntity.insert(collectWord);
      collectWordDao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // Without the success mark, ending the transaction here rolls back the failed insert.
      collectWordDao.__db.endTransaction();
    }
  }
}
