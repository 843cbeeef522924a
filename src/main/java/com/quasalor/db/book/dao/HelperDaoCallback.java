package com.quasalor.db.book.dao;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

/**
 * Adapts a Function1 call to the removeDuplicateLearningData default method for the held dao.
 */
public final class HelperDaoCallback implements Function1 {
    public final HelperDaoImpl dao;

    public HelperDaoCallback(HelperDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a Continuation, or this cast throws ClassCastException.
        Continuation continuation = (Continuation) o;
        return HelperDao.DefaultImpls.removeDuplicateLearningData(dao, continuation);
    }
}
