/*
 * Defers a book selection until invoked. It then hands the stored book data, fragment and loading
 * dialog to the static BookSelectSecondaryFragment.selectBook and returns Unit, so it can be
 * passed wherever a no-argument Kotlin function is expected.
 */
package com.lorvato.renviro.module.book.fragment;

import com.quasalor.http.bean.book.BookListData;
import com.lorvato.renviro.utils.LoadingDialog;

public final class BookSelectCallback implements kotlin.jvm.functions.Function0 {
    public final LoadingDialog callback;
    public final BookSelectSecondaryFragment fragment;
    public final BookListData bookListData;

    public BookSelectCallback(BookListData bookListData, BookSelectSecondaryFragment bookSelectSecondaryFragment, LoadingDialog loadingDialog) {
        this.callback = loadingDialog;
        this.fragment = bookSelectSecondaryFragment;
        this.bookListData = bookListData;
    }

    @Override
    public final Object invoke() {
        LoadingDialog loadingDialog = this.callback;
        BookSelectSecondaryFragment bookSelectSecondaryFragment = this.fragment;
        BookListData bookListData = this.bookListData;
        // The argument order differs from the field order: book data first, then fragment, then
        // dialog.
        BookSelectSecondaryFragment.selectBook(bookListData, bookSelectSecondaryFragment, loadingDialog);
        return kotlin.Unit.INSTANCE;
    }
}
