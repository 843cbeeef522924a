package app.words.core.handler;

import com.lorvato.renviro.activity.WordListActivity;

import app.words.core.book.item.WordItem;

import java.util.List;

/** The older word list's chapter (type 2): the words of the chapter key under the part parent. */
public final class LoadChapterWordsTask extends WordLoadTask {
    public LoadChapterWordsTask(WordListActivity activity, String parent, String key, List<WordItem> items) {
        super(activity, items, "type = ? and type1 = ?", parent, key);
    }
}
