/*
 * Loads at most one simple-word entity from a prepared query on the DAO's database, or null when
 * no row comes back. The cursor and the query are freed in finally, on both success and failure.
 */
package vocabulary.dao;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.entity.SimpleWordEntity;

import java.util.concurrent.Callable;

public final class SimpleWordQuery implements Callable<SimpleWordEntity> {
  public final SimpleWordDaoImpl simpleWordDao;

  public final RoomSQLiteQuery query;

  public SimpleWordQuery(SimpleWordDaoImpl simpleWordDao, RoomSQLiteQuery query) {
    this.simpleWordDao = simpleWordDao;

    this.query = query;
  }

  @Nullable
  @Override
  public final SimpleWordEntity call() throws Exception {
    Cursor cursor = DBUtil.query(simpleWordDao.__db, query, false, null);
    try {
      // Name lookup throws IllegalArgumentException if any of the four columns is absent, even for
      // an empty result.
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int wordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "word");
      int translationsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "translations");
      int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
      final SimpleWordEntity _result;
      // Only the first row is mapped; any later rows are ignored.
      if(cursor.moveToFirst()) {
        final long rowIdTmp;
        rowIdTmp = cursor.getLong(idIndex);
        final String wordTmp;
        wordTmp = cursor.getString(wordIndex);
        final String translationsTmp;
        translationsTmp = cursor.getString(translationsIndex);
        final String typeTmp;
        typeTmp = cursor.getString(typeIndex);
        // The constructor takes the three text values first, then the id.
        _result = new SimpleWordEntity(wordTmp,translationsTmp,typeTmp,rowIdTmp);
      }  else {
        _result = null;
      }
      return _result;
    } finally {
      cursor.close();
      // Once released, the query goes back to Room's pool, so this instance must not be called
      // twice.
      query.release();
    }
  }
}
