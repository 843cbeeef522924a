package com.lorvato.renviro.module.book.repo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Completion hook for adding a book. It forwards the integer result to the stored two-argument
 * callback.
 */
public final class AddBookDoneCallback implements Function1<Object, Unit> {

    public final Function2 callback;

    public AddBookDoneCallback(Function2 dualArgSuspendAction) {
        this.callback = dualArgSuspendAction;
    }

    @Override
    public final Unit invoke(Object obj) {
        int intValue = (Integer) obj;
        // The callback runs inside a coroutine launched on the main dispatcher rather than
        // directly in invoke; it reports the item as 100 percent done.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> callback.invoke(intValue, 100));
        return Unit.INSTANCE;
    }
}
