package app.words.core.handler;

import com.lorvato.renviro.activity.WordListActivity;

import app.words.core.book.item.WordItem;

import java.util.List;

/** The older word list's hard words (type 1): the words answered wrong before. */
public final class LoadComplexWordsTask implements Runnable {
    public final WordListActivity activity;
    public final String parent;
    public final String key;
    public final List<WordItem> items;

    public LoadComplexWordsTask(WordListActivity activity, String parent, String key, List<WordItem> items) {
        this.activity = activity;
        this.parent = parent;
        this.key = key;
        this.items = items;
    }

    @Override
    public void run() {
        WordLoading.show(activity, items, "errorcount > 0");
    }
}
