package app.words.core.handler;

import com.lorvato.renviro.activity.WordListActivity;

import app.words.core.book.item.WordItem;

import java.util.List;

/** The older word list's own lists: the simple words (type 5), else the words learnt (type 3). */
public final class LoadWordsTask implements Runnable {
    public final WordListActivity activity;
    public final List<WordItem> items;

    public LoadWordsTask(WordListActivity activity, List<WordItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void run() {
        WordLoading.show(activity, items, activity.type == 5 ? "iseasy = 1" : "isstudy = 1");
    }
}
