package app.words.core.handler;

import com.lorvato.renviro.activity.WordListActivity;

import app.words.core.book.item.WordItem;

import java.util.List;

/** The older word list's collected words (type 6). */
public final class LoadCollectionWordsTask implements Runnable {
    public final WordListActivity activity;
    public final String parent;
    public final String key;
    public final List<WordItem> items;

    public LoadCollectionWordsTask(WordListActivity activity, String parent, String key, List<WordItem> items) {
        this.activity = activity;
        this.parent = parent;
        this.key = key;
        this.items = items;
    }

    @Override
    public void run() {
        WordLoading.show(activity, items, "collect = 1");
    }
}
