package lib.rootwords.app.activity;

import android.view.View;
import com.lorvato.renviro.activity.ReviewSelectionActivity;

/** The listening review's play button: says the word to pick again. */
public final class VoicePlayClickListener implements View.OnClickListener {
    public final ReviewSelectionActivity activity;

    public VoicePlayClickListener(ReviewSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.playVoice(ReviewSelectionActivity.reviewWords.get(activity.currentIndex).getWord());
    }
}
