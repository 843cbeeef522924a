package app.words.core.ui;

import android.view.View;
import com.lorvato.renviro.ui.WordDetailsActivity;

/** The word details page's sound icon: says the word on screen. */
public final class BackClickListener implements View.OnClickListener {
    public final WordDetailsActivity activity;

    public BackClickListener(WordDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.playVoice(activity.currentWord.getWord());
    }
}
