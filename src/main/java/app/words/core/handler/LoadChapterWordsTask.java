package app.words.core.handler;

import com.lorvato.renviro.activity.WordListActivity;

import app.words.core.book.item.WordItem;

import java.util.List;

/** The older word list's chapter (type 2): the words of the chapter key under the part parent. */
public final class LoadChapterWordsTask implements Runnable {
    public final WordListActivity activity;
    public final String parent;
    public final String key;
    public final List<WordItem> items;

    public LoadChapterWordsTask(WordListActivity activity, String parent, String key, List<WordItem> items) {
        this.activity = activity;
        this.parent = parent;
        this.key = key;
        this.items = items;
    }

    @Override
    public void run() {
        WordLoading.show(activity, items, "type = ? and type1 = ?", parent, key);
    }
}
