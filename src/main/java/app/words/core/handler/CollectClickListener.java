package app.words.core.handler;

import android.view.View;

import com.lorvato.renviro.R;
import com.lorvato.renviro.activity.WordSpellingActivity;
import com.lorvato.renviro.sqlite.bean.WordTable;
import com.lorvato.renviro.sqlite.table.CollectTable;
import org.litepal.LitePal;

/** The spelling drill's collect icon: collects the word on screen or takes it out again. */
public final class CollectClickListener implements View.OnClickListener {
    public final WordSpellingActivity activity;

    public CollectClickListener(WordSpellingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WordTable word = WordSpellingActivity.words.get(activity.currentIndex);
        if (word.isCollect()) {
            LitePal.deleteAll(CollectTable.class, "wordId = ?", String.valueOf(word.getId()));
        } else {
            CollectTable row = new CollectTable();
            row.setWordId(word.getId());
            row.save();
        }
        activity.collect.setImageResource(word.isCollect() ? R.mipmap.icon_collect_checked : R.mipmap.icon_collect);
    }
}
