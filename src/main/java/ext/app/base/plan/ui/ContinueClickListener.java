package ext.app.base.plan.ui;

import android.view.View;
import com.lorvato.renviro.plan.ui.MemorizeWordActivity;

/** The study screen's button: "继续" leaves the word's details for the next word of the same queue; "不认识" counts the question as missed. */
public final class ContinueClickListener implements View.OnClickListener {
    public final MemorizeWordActivity activity;

    public ContinueClickListener(MemorizeWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.info.getVisibility() == View.VISIBLE) {
            activity.showResultState(false);
            activity.loadNextByMode(activity.currentMode);
        } else {
            activity.wrongAnswerCount++;
            activity.switchMode(activity.lastMode);
        }
    }
}
