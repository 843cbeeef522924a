package callbacks;

import android.app.Activity;

import com.lorvato.renviro.module.learning.activity.LearningActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Confirm of a question. Kind 0, the older details page's "make it a simple word?": the learning
 * screen takes the word as simple. Otherwise, "leave without saving?": closes the screen.
 */
public final class ExitConfirmListener implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public ExitConfirmListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        if (kind == 0) {
            ((LearningActivity) target).onAnswerSubmitted(true);
            return Unit.INSTANCE;
        }
        ((Activity) target).finish();
        return Unit.INSTANCE;
    }
}
