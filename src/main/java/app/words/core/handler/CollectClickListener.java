package app.words.core.handler;

import android.view.View;

import com.lorvato.renviro.R;
import com.lorvato.renviro.activity.WordSpellingActivity;
import com.lorvato.renviro.sqlite.bean.WordTable;

/** The spelling drill's collect icon: collects the word on screen or takes it out again. */
public final class CollectClickListener implements View.OnClickListener {
    public final WordSpellingActivity activity;

    public CollectClickListener(WordSpellingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WordTable word = WordSpellingActivity.words.get(activity.currentIndex);
        word.toggleCollect();
        activity.collect.setImageResource(word.isCollect() ? R.mipmap.icon_collect_checked : R.mipmap.icon_collect);
    }
}
