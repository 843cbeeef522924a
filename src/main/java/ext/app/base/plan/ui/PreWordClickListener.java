package ext.app.base.plan.ui;

import android.view.View;
import com.lorvato.renviro.plan.ui.MemorizeWordActivity;

/** The study screen's "previous word" link: shows the details of the word answered before. */
public final class PreWordClickListener implements View.OnClickListener {
    public final MemorizeWordActivity activity;

    public PreWordClickListener(MemorizeWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.wordRecord = activity.pendingWord;
        activity.showWord(activity.pendingWord, MemorizeWordActivity.StudyMode.JIANG_JIE);
    }
}
