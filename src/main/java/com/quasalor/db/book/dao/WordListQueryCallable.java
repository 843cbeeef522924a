/*
 * Reads every row of a bound query into a list of RoomWordTable objects. Column indexes are
 * resolved by name once before the loop. Each row is read with plain getString and getInt calls
 * into fourteen values that are passed to the RoomWordTable constructor, and the finally block
 * closes the cursor and releases the query whatever happens.
 */
package com.quasalor.db.book.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quasalor.db.cmmon.table.RoomWordTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 查询单词列表
 */
@SuppressWarnings("unchecked")
public final class WordListQueryCallable implements Callable<List<RoomWordTable>> {
  /**
   * Only the DAO's database field is used here.
   */
  public final WordDaoImpl dao;

  /**
   * Bound by the caller and released at the end of call, so it cannot be run a second time.
   */
  public final RoomSQLiteQuery query;

  public WordListQueryCallable(WordDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  @NonNull
  public final List<RoomWordTable> call() throws Exception {
    final Cursor cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // Column names here are snake_case, such as word_id and is_collect; a SELECT lacking any of
      // them makes getColumnIndexOrThrow throw IllegalArgumentException.
      final int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(cursor, "word_id");
      final int cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(cursor, "word");
      final int cursorIndexOfSoundmark = CursorUtil.getColumnIndexOrThrow(cursor, "soundmark");
      // classification_1 is read into _tmpClassification and classification_2 into
      // _tmpClassification_1, so their position in the constructor call decides which field each
      // fills.
      final int cursorIndexOfClassification = CursorUtil.getColumnIndexOrThrow(cursor, "classification_1");
      final int cursorIndexOfClassification_1 = CursorUtil.getColumnIndexOrThrow(cursor, "classification_2");
      final int cursorIndexOfEtymology = CursorUtil.getColumnIndexOrThrow(cursor, "etymology");
      final int cursorIndexOfEtymologyTrans = CursorUtil.getColumnIndexOrThrow(cursor, "etymology_trans");
      final int cursorIndexOfRootvariant = CursorUtil.getColumnIndexOrThrow(cursor, "rootvariant");
      final int cursorIndexOfKeyMeaning = CursorUtil.getColumnIndexOrThrow(cursor, "key_meaning");
      final int cursorIndexOfFullMeaning = CursorUtil.getColumnIndexOrThrow(cursor, "full_meaning");
      final int cursorIndexOfIsLearned = CursorUtil.getColumnIndexOrThrow(cursor, "is_learned");
      final int cursorIndexOfIsSimple = CursorUtil.getColumnIndexOrThrow(cursor, "is_simple");
      final int cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(cursor, "is_collect");
      // getCount presizes the list; a query with no rows leaves it empty rather than null.
      final List<RoomWordTable> _result = new ArrayList<RoomWordTable>(cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext visits every row and stops when it
      // returns false.
      while(cursor.moveToNext()) {
        final RoomWordTable _item;
        final long _tmpId;
        _tmpId = cursor.getLong(cursorIndexOfId);
        final String _tmpWordId;
        _tmpWordId = cursor.getString(cursorIndexOfWordId);
        final String _tmpWord;
        _tmpWord = cursor.getString(cursorIndexOfWord);
        final String _tmpSoundmark;
        _tmpSoundmark = cursor.getString(cursorIndexOfSoundmark);
        final String _tmpClassification;
        _tmpClassification = cursor.getString(cursorIndexOfClassification);
        final String _tmpClassification_1;
        _tmpClassification_1 = cursor.getString(cursorIndexOfClassification_1);
        final String _tmpEtymology;
        _tmpEtymology = cursor.getString(cursorIndexOfEtymology);
        final String _tmpEtymologyTrans;
        _tmpEtymologyTrans = cursor.getString(cursorIndexOfEtymologyTrans);
        final String _tmpRootvariant;
        _tmpRootvariant = cursor.getString(cursorIndexOfRootvariant);
        final String _tmpKeyMeaning;
        _tmpKeyMeaning = cursor.getString(cursorIndexOfKeyMeaning);
        final String _tmpFullMeaning;
        _tmpFullMeaning = cursor.getString(cursorIndexOfFullMeaning);
        final int _tmpIsLearned;
        // is_learned, is_simple and is_collect are read as ints, not booleans, and passed on
        // unchanged.
        _tmpIsLearned = cursor.getInt(cursorIndexOfIsLearned);
        final int _tmpIsSimple;
        _tmpIsSimple = cursor.getInt(cursorIndexOfIsSimple);
        final int _tmpIsCollect;
        _tmpIsCollect = cursor.getInt(cursorIndexOfIsCollect);
        _item = new RoomWordTable(_tmpId,_tmpWordId,_tmpWord,_tmpSoundmark,_tmpClassification,_tmpClassification_1,_tmpEtymology,_tmpEtymologyTrans,_tmpRootvariant,_tmpKeyMeaning,_tmpFullMeaning,_tmpIsLearned,_tmpIsSimple,_tmpIsCollect);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even when a getter throws midway through
      // the list.
      cursor.close();
      query.release();
    }
  }
}
