/*
 * Runs a pooled query on the dao's database and turns every returned row into a RoomWordTable,
 * keeping cursor order. The fourteen columns are located by name once, before the loop; each row
 * is then read into locals and passed to the constructor. The cursor is closed and the query
 * released when the call ends, so each instance serves a single call.
 */
package com.quasalor.db.book.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quasalor.db.book.BookDataBase_Impl;
import com.quasalor.db.cmmon.table.RoomWordTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class WordTableListQuery4 implements Callable<List<RoomWordTable>> {
  /**
   * This pooled query is released at the end of call and must not be run through this instance
   * again.
   */
  public final RoomSQLiteQuery query;

  public final WordDaoImpl2 dao;

  public WordTableListQuery4(WordDaoImpl2 dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  @NonNull
  public List<RoomWordTable> call() throws Exception {
    final RoomSQLiteQuery _internalQuery = this.query;
    final BookDataBase_Impl __db = this.dao.__db;
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      // Looking columns up by name lets the SELECT order them freely. A missing column throws
      // before any row is read, and the finally block still closes the cursor and releases the
      // query.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "word_id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfSoundmark = CursorUtil.getColumnIndexOrThrow(_cursor, "soundmark");
      final int _cursorIndexOfClassification1 = CursorUtil.getColumnIndexOrThrow(_cursor, "classification_1");
      final int _cursorIndexOfClassification2 = CursorUtil.getColumnIndexOrThrow(_cursor, "classification_2");
      final int _cursorIndexOfEtymology = CursorUtil.getColumnIndexOrThrow(_cursor, "etymology");
      final int _cursorIndexOfEtymologyTrans = CursorUtil.getColumnIndexOrThrow(_cursor, "etymology_trans");
      final int _cursorIndexOfRootvariant = CursorUtil.getColumnIndexOrThrow(_cursor, "rootvariant");
      final int _cursorIndexOfKeyMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "key_meaning");
      final int _cursorIndexOfFullMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "full_meaning");
      final int _cursorIndexOfIsLearned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_learned");
      final int _cursorIndexOfIsSimple = CursorUtil.getColumnIndexOrThrow(_cursor, "is_simple");
      final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect");
      // The list is sized from the row count up front, and an empty result returns an empty list,
      // never null.
      final List<RoomWordTable> _result = new ArrayList<RoomWordTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RoomWordTable _item;
        final long _tmpId;
        // Only id is read as a long. The eleven text columns from word_id to full_meaning are read
        // as Strings.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpWordId;
        _tmpWordId = _cursor.getString(_cursorIndexOfWordId);
        final String _tmpWord;
        _tmpWord = _cursor.getString(_cursorIndexOfWord);
        final String _tmpSoundmark;
        _tmpSoundmark = _cursor.getString(_cursorIndexOfSoundmark);
        final String _tmpClassification1;
        _tmpClassification1 = _cursor.getString(_cursorIndexOfClassification1);
        final String _tmpClassification2;
        _tmpClassification2 = _cursor.getString(_cursorIndexOfClassification2);
        final String _tmpEtymology;
        _tmpEtymology = _cursor.getString(_cursorIndexOfEtymology);
        final String _tmpEtymologyTrans;
        _tmpEtymologyTrans = _cursor.getString(_cursorIndexOfEtymologyTrans);
        final String _tmpRootvariant;
        _tmpRootvariant = _cursor.getString(_cursorIndexOfRootvariant);
        final String _tmpKeyMeaning;
        _tmpKeyMeaning = _cursor.getString(_cursorIndexOfKeyMeaning);
        final String _tmpFullMeaning;
        _tmpFullMeaning = _cursor.getString(_cursorIndexOfFullMeaning);
        final int _tmpIsLearned;
        // is_learned, is_simple and is_collect are passed on as raw ints rather than booleans, so
        // a stored 2 stays 2.
        _tmpIsLearned = _cursor.getInt(_cursorIndexOfIsLearned);
        final int _tmpIsSimple;
        _tmpIsSimple = _cursor.getInt(_cursorIndexOfIsSimple);
        final int _tmpIsCollect;
        _tmpIsCollect = _cursor.getInt(_cursorIndexOfIsCollect);
        // The argument order must match the RoomWordTable constructor: id, word_id, word,
        // soundmark, both classifications, etymology, etymology_trans, rootvariant, key_meaning,
        // full_meaning, then the three flags. A change to that constructor needs the same change
        // here.
        _item = new RoomWordTable(_tmpId,_tmpWordId,_tmpWord,_tmpSoundmark,_tmpClassification1,_tmpClassification2,_tmpEtymology,_tmpEtymologyTrans,_tmpRootvariant,_tmpKeyMeaning,_tmpFullMeaning,_tmpIsLearned,_tmpIsSimple,_tmpIsCollect);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing happen even if a read throws. After release the query object belongs
      // to Room's pool.
      _cursor.close();
      _internalQuery.release();
    }
  }
}
