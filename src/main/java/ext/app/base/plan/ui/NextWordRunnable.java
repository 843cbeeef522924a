package ext.app.base.plan.ui;

import com.lorvato.renviro.plan.ui.MemorizeWordActivity;

/** After a right answer: the question is done and the next one comes. */
public final class NextWordRunnable implements Runnable {
    public final MemorizeWordActivity activity;

    public NextWordRunnable(MemorizeWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.canAnswer = true;
        activity.switchMode(activity.lastMode);
    }
}
