/*
 * Runs a prepared Room query on the DAO's database and maps every result row to a collected-word
 * entity, in cursor order. The cursor is closed and the query released in finally, even when
 * mapping throws, so each instance serves a single call.
 */
package vocabulary.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.entity.CollectWordEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CollectWordListQuery implements Callable<List<CollectWordEntity>> {
  public final CollectWordDaoImpl collectWordDao;

  public final RoomSQLiteQuery query;

  public CollectWordListQuery(CollectWordDaoImpl collectWordDao, RoomSQLiteQuery query) {
    this.collectWordDao = collectWordDao;

    this.query = query;
  }

  @NonNull
  @Override
  public final List<CollectWordEntity> call() throws Exception {
    Cursor cursor = DBUtil.query(collectWordDao.__db, query, false, null);
    try {
      // Columns are looked up by name once, before the loop; if the query lacks any of the four,
      // CursorUtil throws IllegalArgumentException before any row is read.
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int wordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "word");
      int translationsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "translations");
      int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
      // The list is sized from the cursor's row count. A query with no rows yields an empty list,
      // not null.
      final List<CollectWordEntity> _result = new ArrayList<CollectWordEntity>(cursor.getCount());
      while(cursor.moveToNext()) {
        final CollectWordEntity _item;
        final long rowIdTmp;
        rowIdTmp = cursor.getLong(idIndex);
        final String wordTmp;
        wordTmp = cursor.getString(wordIndex);
        final String translationsTmp;
        translationsTmp = cursor.getString(translationsIndex);
        final String typeTmp;
        typeTmp = cursor.getString(typeIndex);
        // The id is passed last, after the three text values, which is not the order the columns
        // were read in.
        _item = new CollectWordEntity(wordTmp,translationsTmp,typeTmp,rowIdTmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
      // Releasing hands the query back to Room, so the query must not be used again after this
      // call.
      query.release();
    }
  }
}
