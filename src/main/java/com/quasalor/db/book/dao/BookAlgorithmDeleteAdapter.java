package com.quasalor.db.book.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quasalor.db.cmmon.entity.BookAlgorithm;

/**
 * Deletes a BookAlgorithm row by its id.
 */
public final class BookAlgorithmDeleteAdapter extends EntityDeletionOrUpdateAdapter<BookAlgorithm> {
  public BookAlgorithmDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "DELETE FROM `book_algorithm` WHERE `id` = ?";
  }

  @Override
  public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull BookAlgorithm value) {
    statement.bindLong(1, value.id);
  }
}
