package app.words.core.handler;

import android.view.View;

import com.lorvato.renviro.activity.WordSpellingActivity;

/** The spelling drill's sound icon: says the word on screen. */
public final class VoiceClickListener implements View.OnClickListener {
    public final WordSpellingActivity activity;

    public VoiceClickListener(WordSpellingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.speakWord(WordSpellingActivity.words.get(activity.currentIndex).getWord());
    }
}
