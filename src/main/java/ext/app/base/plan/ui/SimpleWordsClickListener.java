package ext.app.base.plan.ui;

import android.view.View;
import com.lorvato.renviro.plan.ui.MemorizeWordActivity;
import ext.app.base.data.stats.StudyStats;

/** The study screen's "simple word" button: the word is marked simple and the next question comes. */
public final class SimpleWordsClickListener implements View.OnClickListener {
    public final MemorizeWordActivity activity;

    public SimpleWordsClickListener(MemorizeWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        StudyStats.addSimpleWord(activity.wordRecord.getId());
        activity.wrongAnswerCount = 0;
        activity.switchMode(activity.lastMode);
    }
}
