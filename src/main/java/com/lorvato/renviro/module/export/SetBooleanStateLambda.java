/*
 * Callback that writes the Boolean it receives into the held Compose state. A non-Boolean argument
 * fails the cast, and null is stored as is.
 */
package com.lorvato.renviro.module.export;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetBooleanStateLambda implements Function1 {
    public final MutableState state;

    public SetBooleanStateLambda(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean value = (Boolean) obj;
        this.state.setValue(value);
        return Unit.INSTANCE;
    }
}
