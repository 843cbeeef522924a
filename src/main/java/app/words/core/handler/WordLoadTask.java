package app.words.core.handler;

import com.lorvato.renviro.activity.WordListActivity;

import app.words.core.book.item.WordItem;

import java.util.List;

/** A loader of the older word list: the words that meet its condition fill the list. */
public abstract class WordLoadTask implements Runnable {
    public final WordListActivity activity;
    public final List<WordItem> items;
    private final String condition;
    private final String[] args;

    protected WordLoadTask(WordListActivity activity, List<WordItem> items, String condition, String... args) {
        this.activity = activity;
        this.items = items;
        this.condition = condition;
        this.args = args;
    }

    @Override
    public void run() {
        WordLoading.show(activity, items, condition, args);
    }
}
