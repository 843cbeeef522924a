package app.words.core.ui;

import android.view.View;
import com.lorvato.renviro.R;
import com.lorvato.renviro.sqlite.bean.WordTable;
import com.lorvato.renviro.ui.WordDetailsActivity;

/** The word details page's collect icon: collects the word on screen or takes it out again. */
public final class CollectClickListener implements View.OnClickListener {
    public final WordDetailsActivity activity;

    public CollectClickListener(WordDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WordTable word = activity.currentWord;
        word.toggleCollect();
        activity.binding.collect.setImageResource(word.isCollect() ? R.drawable.in_collect : R.drawable.collect);
    }
}
