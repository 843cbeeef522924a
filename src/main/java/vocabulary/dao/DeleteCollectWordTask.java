/*
 * Deletes one collected word inside a database transaction through the DAO's deletion adapter. It
 * returns Kotlin's Unit so the Callable suits Kotlin callers.
 */
package vocabulary.dao;

import androidx.annotation.NonNull;

import app.db.entity.CollectWordEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteCollectWordTask implements Callable<Unit> {
  public final CollectWordDaoImpl collectWordDao;

  public final CollectWordEntity collectWord;

  public DeleteCollectWordTask(CollectWordDaoImpl collectWordDao, CollectWordEntity collectWord) {
    this.collectWordDao = collectWordDao;

    this.collectWord = collectWord;
  }

  @NonNull
  @Override
  public final Unit call() throws Exception {
    collectWordDao.__db.beginTransaction();
    try {
      // handle binds the entity's id and runs the delete; an id that matches no row changes
      // nothing and still commits.
      collectWordDao.__deletionAdapterOfCollectWordEntity.handle(collectWord);
      collectWordDao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // If handle throws, the transaction is never marked successful, so endTransaction rolls it
      // back.
      collectWordDao.__db.endTransaction();
    }
  }
}
