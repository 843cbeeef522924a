/*
 * Supplies Room with the insert statement for the book_algorithm table and binds one BookAlgorithm
 * to its 17 parameters. Those parameters are the id, the review count, five review intervals and
 * ten learn/review mode flags. Room builds the statement from createQuery and calls bind once for
 * each entity it inserts.
 */
package com.quasalor.db.book.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quasalor.db.cmmon.entity.BookAlgorithm;

public final class BookAlgorithmInsertionAdapter extends EntityInsertionAdapter {
    @Override
    @NonNull
    public final String createQuery() {
        // The id goes through nullif, so an id of 0 is written as NULL, which lets SQLite pick the
        // key when id is an integer primary key. OR ABORT makes a constraint clash fail the insert
        // with an exception.
        return "INSERT OR ABORT INTO `book_algorithm` (`id`,`reviewTimes`,`intervalBeforeReview_1`,`intervalBeforeReview_2`,`intervalBeforeReview_3`,`intervalBeforeReview_4`,`intervalBeforeReview_5`,`isRecollectInLearn`,`isSelectChineseInLearn`,`isSelectWordInLearn`,`isSpellInLearn`,`isSelectByVoiceInLearn`,`isRecollectInReview`,`isSelectChineseInReview`,`isSelectWordInReview`,`isSpellInReview`,`isSelectByVoiceInReview`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Object entity) {
        // Parameter indices are 1-based and must follow the column order of the query text, so
        // adding a column means renumbering every parameter after it.
        final BookAlgorithm algorithm = (BookAlgorithm)entity;
        statement.bindLong(1, algorithm.id);
        statement.bindLong(2, algorithm.reviewTimes);
        statement.bindLong(3, algorithm.intervalBeforeReview1);
        statement.bindLong(4, algorithm.intervalBeforeReview2);
        statement.bindLong(5, algorithm.intervalBeforeReview3);
        statement.bindLong(6, algorithm.intervalBeforeReview4);
        statement.bindLong(7, algorithm.intervalBeforeReview5);
        // Booleans are stored as 0/1.
        statement.bindLong(8, (long)(algorithm.isRecollectInLearn ? 1 : 0));
        statement.bindLong(9, (long)(algorithm.isSelectChineseInLearn ? 1 : 0));
        statement.bindLong(10, (long)(algorithm.isSelectWordInLearn ? 1 : 0));
        statement.bindLong(11, (long)(algorithm.isSpellInLearn ? 1 : 0));
        statement.bindLong(12, (long)(algorithm.isSelectByVoiceInLearn ? 1 : 0));
        statement.bindLong(13, (long)(algorithm.isRecollectInReview ? 1 : 0));
        statement.bindLong(14, (long)(algorithm.isSelectChineseInReview ? 1 : 0));
        statement.bindLong(15, (long)(algorithm.isSelectWordInReview ? 1 : 0));
        statement.bindLong(16, (long)(algorithm.isSpellInReview ? 1 : 0));
        statement.bindLong(17, (long)(algorithm.isSelectByVoiceInReview ? 1 : 0));
    }

    public BookAlgorithmInsertionAdapter(final RoomDatabase database) {
        super(database);
    }
}
