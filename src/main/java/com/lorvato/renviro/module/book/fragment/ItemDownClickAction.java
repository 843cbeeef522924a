package com.lorvato.renviro.module.book.fragment;

import androidx.lifecycle.LifecycleOwnerKt;

import com.quasalor.http.bean.book.BookListData;

/**
 * Deferred handler that starts the move-down work for one book in the fragment's coroutine scope.
 */
public final class ItemDownClickAction implements h6.a_2 {

    public final BookSelectSecondaryFragment fragment;
    public final BookListData bookListData;

    public ItemDownClickAction(int i, BookListData bookListData, BookSelectSecondaryFragment bookSelectSecondaryFragment) {
        this.fragment = bookSelectSecondaryFragment;
        this.bookListData = bookListData;
    }

    @Override
    public final Object invoke() {
        BookSelectSecondaryFragment bookSelectSecondaryFragment = this.fragment;
        bookSelectSecondaryFragment.getClass();
        // The arguments here are book then fragment, the reverse of the move-up action.
        kotlinx.coroutines.f_2.a(LifecycleOwnerKt.getLifecycleScope(bookSelectSecondaryFragment), null, null,
                new BookSelectSecondaryFragment$itemDownClick$1(bookListData, bookSelectSecondaryFragment, null), 3);
        return x5.m_2.a;
    }
}
