package ext.app.base.plan.ui;

import android.view.View;
import com.lorvato.renviro.plan.ui.MemorizeWordActivity;

/** The study screen's sound icon: says the word on screen. */
public final class VoiceClickListener implements View.OnClickListener {
    public final MemorizeWordActivity activity;

    public VoiceClickListener(MemorizeWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.playVoice(activity.wordRecord.getWord());
    }
}
