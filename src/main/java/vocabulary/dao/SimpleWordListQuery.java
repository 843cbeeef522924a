/*
 * Runs a prepared Room query on the DAO's database and turns every result row into a simple-word
 * entity, in cursor order. The cursor is closed and the query released in finally, even if mapping
 * throws, so each instance is good for one call.
 */
package vocabulary.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.entity.SimpleWordEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SimpleWordListQuery implements Callable<List<SimpleWordEntity>> {
  public final SimpleWordDaoImpl simpleWordDao;

  public final RoomSQLiteQuery query;

  public SimpleWordListQuery(SimpleWordDaoImpl simpleWordDao, RoomSQLiteQuery query) {
    this.simpleWordDao = simpleWordDao;

    this.query = query;
  }

  @NonNull
  @Override
  public final List<SimpleWordEntity> call() throws Exception {
    Cursor cursor = DBUtil.query(simpleWordDao.__db, query, false, null);
    try {
      // All four column indexes are resolved by name before the loop; a missing column throws
      // IllegalArgumentException before any row is mapped.
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int wordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "word");
      int translationsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "translations");
      int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
      // Capacity comes from the cursor's row count. An empty result gives an empty list, never
      // null.
      final List<SimpleWordEntity> _result = new ArrayList<SimpleWordEntity>(cursor.getCount());
      while(cursor.moveToNext()) {
        final SimpleWordEntity _item;
        final long rowIdTmp;
        rowIdTmp = cursor.getLong(idIndex);
        final String wordTmp;
        wordTmp = cursor.getString(wordIndex);
        final String translationsTmp;
        translationsTmp = cursor.getString(translationsIndex);
        final String typeTmp;
        typeTmp = cursor.getString(typeIndex);
        // The id goes last, after word, translations and type, unlike the order the columns were
        // read in.
        _item = new SimpleWordEntity(wordTmp,translationsTmp,typeTmp,rowIdTmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
      // Release returns the query to Room, so it must not be used after this call.
      query.release();
    }
  }
}
