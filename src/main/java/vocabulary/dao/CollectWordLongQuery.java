/*
 * Reads a single number from a prepared query on the DAO's database and returns it boxed as a
 * Long, then frees the cursor and the query.
 */
package vocabulary.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class CollectWordLongQuery implements Callable<Long> {
  public final CollectWordDaoImpl collectWordDao;

  public final RoomSQLiteQuery query;

  public CollectWordLongQuery(CollectWordDaoImpl collectWordDao, RoomSQLiteQuery query) {
    this.collectWordDao = collectWordDao;

    this.query = query;
  }

  @NonNull
  @Override
  public final Long call() throws Exception {
    Cursor cursor = DBUtil.query(collectWordDao.__db, query, false, null);
    try {
      // Single scalar result; 0 when the query returns no row.
      long tmp;
      if(cursor.moveToFirst()) {
        // The value is read by position, so the query must put it in its first column; any other
        // columns and rows are ignored.
        tmp = cursor.getLong(0);
      }  else {
        tmp = 0;
      }
      return tmp;
    } finally {
      cursor.close();
      // The query is released only after the cursor is closed, which makes each instance good for
      // one call only.
      query.release();
    }
  }
}
