package callbacks;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Confirm of a "leave without saving?" question: closes the screen. */
public final class ExitConfirmListener implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public ExitConfirmListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        ((Activity) target).finish();
        return Unit.INSTANCE;
    }
}
