package com.lorvato.renviro.module.book.repo;

import app.functional.l_2;
import app.functional.p_2;

import kotlinx.coroutines.e0_2;
import kotlinx.coroutines.internal.s_2;
import kotlinx.coroutines.r0_2;

import x5.m_2;

/**
 * Completion hook for adding a book. It forwards the integer result to the stored two-argument
 * callback.
 */
public final class AddBookDoneCallback implements l_2 {

    public final p_2 callback;

    public AddBookDoneCallback(p_2 dualArgSuspendAction) {
        this.callback = dualArgSuspendAction;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = (Integer) obj;
        q6.b_2 mainDispatcher = r0_2.a;
        // The callback runs inside a launched coroutine rather than directly in invoke.
        kotlinx.coroutines.f_2.a(e0_2.a(s_2.a), null, null, new BookRepo$addBook$done$1$1(this.callback, intValue, null), 3);
        return m_2.a;
    }
}
