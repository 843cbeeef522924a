package lib.rootwords.app.activity;

import android.view.View;
import com.lorvato.renviro.activity.ReviewSelectionActivity;

/** The review's sound icon: says the word on screen. */
public final class VoiceClickListener implements View.OnClickListener {
    public final ReviewSelectionActivity activity;

    public VoiceClickListener(ReviewSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.playVoice(ReviewSelectionActivity.reviewWords.get(activity.currentIndex).getWord());
    }
}
