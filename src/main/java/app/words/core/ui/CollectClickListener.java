package app.words.core.ui;

import android.view.View;
import com.lorvato.renviro.R;
import com.lorvato.renviro.sqlite.bean.WordTable;
import com.lorvato.renviro.sqlite.table.CollectTable;
import com.lorvato.renviro.ui.WordDetailsActivity;
import org.litepal.LitePal;

/** The word details page's collect icon: collects the word on screen or takes it out again. */
public final class CollectClickListener implements View.OnClickListener {
    public final WordDetailsActivity activity;

    public CollectClickListener(WordDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WordTable word = activity.currentWord;
        if (word.isCollect()) {
            LitePal.deleteAll(CollectTable.class, "wordId = ?", String.valueOf(word.getId()));
        } else {
            CollectTable row = new CollectTable();
            row.setWordId(word.getId());
            row.save();
        }
        activity.binding.collect.setImageResource(word.isCollect() ? R.drawable.in_collect : R.drawable.collect);
    }
}
