/*
 * Click action that writes its fixed int, boxed as an Integer, into the held Compose state each
 * time it runs, so repeated clicks store the same value again.
 */
package com.lorvato.renviro.module.export;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetIntStateAction implements Function0 {
    public final int value;
    public final MutableState state;

    public SetIntStateAction(int value, MutableState state) {
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Integer num = this.value;
        this.state.setValue(num);
        return Unit.INSTANCE;
    }
}
