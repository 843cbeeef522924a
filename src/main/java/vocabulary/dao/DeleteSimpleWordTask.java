/*
 * Deletes one simple word inside a database transaction through the DAO's deletion adapter. It
 * returns Kotlin's Unit so the Callable suits Kotlin callers.
 */
package vocabulary.dao;

import androidx.annotation.NonNull;

import app.db.entity.SimpleWordEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteSimpleWordTask implements Callable<Unit> {
  public final SimpleWordDaoImpl simpleWordDao;

  public final SimpleWordEntity simpleWord;

  public DeleteSimpleWordTask(SimpleWordDaoImpl simpleWordDao, SimpleWordEntity simpleWord) {
    this.simpleWordDao = simpleWordDao;

    this.simpleWord = simpleWord;
  }

  @NonNull
  @Override
  public final Unit call() throws Exception {
    simpleWordDao.__db.beginTransaction();
    try {
      // handle binds the id and runs the delete; an id with no matching row deletes nothing, yet
      // the transaction still commits.
      simpleWordDao.__deletionAdapterOfSimpleWordEntity.handle(simpleWord);
      simpleWordDao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // When handle throws, success is never marked, so endTransaction rolls the work back.
      simpleWordDao.__db.endTransaction();
    }
  }
}
