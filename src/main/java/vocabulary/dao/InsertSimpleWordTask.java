/*
 * Inserts one simple word inside a database transaction through the DAO's insertion adapter. It
 * returns Kotlin's Unit so the Callable suits Kotlin callers.
 */
package vocabulary.dao;

import androidx.annotation.NonNull;

import app.db.entity.SimpleWordEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertSimpleWordTask implements Callable<Unit> {
  public final SimpleWordDaoImpl simpleWordDao;

  public final SimpleWordEntity simpleWord;

  public InsertSimpleWordTask(SimpleWordDaoImpl simpleWordDao, SimpleWordEntity simpleWord) {
    this.simpleWordDao = simpleWordDao;

    this.simpleWord = simpleWord;
  }

  @NonNull
  @Override
  public final Unit call() throws Exception {
    simpleWordDao.__db.beginTransaction();
    try {
      // A throw from insert, such as an OR ABORT constraint failure, skips the success mark below.
      simpleWordDao.__insertionAdapterOfSimpleWordEntity.insert(simpleWord);
      simpleWordDao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // With no success mark, endTransaction undoes the insert; otherwise it commits it.
      simpleWordDao.__db.endTransaction();
    }
  }
}
