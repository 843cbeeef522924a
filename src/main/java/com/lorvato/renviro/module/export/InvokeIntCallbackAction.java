/*
 * Reads the current number from a Compose state each time it is invoked and passes it to the
 * callback as an Integer.
 */
package com.lorvato.renviro.module.export;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeIntCallbackAction implements Function0 {
    public final Function1 callback;
    public final MutableState state;

    public InvokeIntCallbackAction(Function1 callback, MutableState state) {
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The value is read on each invoke, not at construction, so later state changes reach the
        // callback. A non-Number value throws ClassCastException.
        Integer num = ((Number) this.state.getValue()).intValue();
        this.callback.invoke(num);
        return Unit.INSTANCE;
    }
}
