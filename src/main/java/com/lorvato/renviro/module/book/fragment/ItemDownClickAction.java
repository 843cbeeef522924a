/*
 * Wraps a down-click on one book list item: invoking it forwards the stored BookListData to the
 * fragment's itemDownClick and returns Unit.
 */
package com.lorvato.renviro.module.book.fragment;

import com.quasalor.http.bean.book.BookListData;

public final class ItemDownClickAction implements kotlin.jvm.functions.Function0 {

    public final BookSelectSecondaryFragment fragment;
    public final BookListData bookListData;

    public ItemDownClickAction(int i, BookListData bookListData, BookSelectSecondaryFragment bookSelectSecondaryFragment) {
        this.fragment = bookSelectSecondaryFragment;
        this.bookListData = bookListData;
    }

    @Override
    public final Object invoke() {
        BookSelectSecondaryFragment bookSelectSecondaryFragment = this.fragment;
        // getClass() fails fast with a NullPointerException when the fragment is null, before
        // itemDownClick is reached.
        bookSelectSecondaryFragment.getClass();
        bookSelectSecondaryFragment.itemDownClick(bookListData);
        return kotlin.Unit.INSTANCE;
    }
}
