/*
 * Calls the held callback with the opposite of the stored checked flag, so a click on a control
 * showing true reports false.
 */
package com.lorvato.renviro.module.export;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvertedBooleanCallbackAction implements Function0 {
    public final Function1 callback;
    public final boolean checked;

    public InvertedBooleanCallbackAction(Function1 callback, boolean checked) {
        this.callback = callback;
        this.checked = checked;
    }

    @Override
    public final Object invoke() {
        Function1 callback = this.callback;
        // With a null callback the click does nothing and still returns Unit.
        if (callback != null) {
            callback.invoke(!this.checked);
        }
        return Unit.INSTANCE;
    }
}
