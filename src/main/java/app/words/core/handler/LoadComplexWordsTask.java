package app.words.core.handler;

import com.lorvato.renviro.activity.WordListActivity;

import app.words.core.book.item.WordItem;

import java.util.List;

/** The older word list's hard words (type 1): the words answered wrong before. */
public final class LoadComplexWordsTask extends WordLoadTask {
    public LoadComplexWordsTask(WordListActivity activity, String parent, String key, List<WordItem> items) {
        super(activity, items, "errorcount > 0");
    }
}
