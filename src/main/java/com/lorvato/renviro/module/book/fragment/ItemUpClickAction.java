package com.lorvato.renviro.module.book.fragment;

import androidx.lifecycle.LifecycleOwnerKt;

import com.quasalor.http.bean.book.BookListData;

/**
 * Deferred handler that starts the move-up work for one book in the fragment's coroutine scope.
 */
public final class ItemUpClickAction implements h6.a_2 {

    public final BookSelectSecondaryFragment fragment;
    public final BookListData bookListData;

    public ItemUpClickAction(int i, BookListData bookListData, BookSelectSecondaryFragment bookSelectSecondaryFragment) {
        this.fragment = bookSelectSecondaryFragment;
        this.bookListData = bookListData;
    }

    @Override
    public final Object invoke() {
        BookSelectSecondaryFragment bookSelectSecondaryFragment = this.fragment;
        bookSelectSecondaryFragment.getClass();
        // Launching in the fragment's lifecycleScope cancels the work when the fragment's
        // lifecycle is destroyed.
        kotlinx.coroutines.f_2.a(LifecycleOwnerKt.getLifecycleScope(bookSelectSecondaryFragment), null, null,
                new BookSelectSecondaryFragment$itemUpClick$1(bookSelectSecondaryFragment, bookListData, null), 3);
        return x5.m_2.a;
    }
}
