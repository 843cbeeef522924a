package app.words.core.handler;

import com.lorvato.renviro.activity.WordListActivity;

import app.words.core.book.item.WordItem;

import java.util.List;

/** The older word list's history (type 7): the words learnt on the day key. */
public final class LoadHistoryWordsTask implements Runnable {
    public final WordListActivity activity;
    public final String parent;
    public final String key;
    public final List<WordItem> items;

    public LoadHistoryWordsTask(WordListActivity activity, String parent, String key, List<WordItem> items) {
        this.activity = activity;
        this.parent = parent;
        this.key = key;
        this.items = items;
    }

    @Override
    public void run() {
        WordLoading.show(activity, items, "studydate = ? and isstudy = 1", key);
    }
}
