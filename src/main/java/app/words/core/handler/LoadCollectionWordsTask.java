package app.words.core.handler;

import com.lorvato.renviro.activity.WordListActivity;

import app.words.core.book.item.WordItem;

import java.util.List;

/** The older word list's collected words (type 6). */
public final class LoadCollectionWordsTask extends WordLoadTask {
    public LoadCollectionWordsTask(WordListActivity activity, String parent, String key, List<WordItem> items) {
        super(activity, items, "collect = 1");
    }
}
