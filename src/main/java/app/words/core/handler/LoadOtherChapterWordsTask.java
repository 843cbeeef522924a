package app.words.core.handler;

import com.lorvato.renviro.activity.WordListActivity;

import app.words.core.book.item.WordItem;

import java.util.List;

/** The older word list's sub-chapter (type 4): the words of the chapter key under the chapter parent. */
public final class LoadOtherChapterWordsTask extends WordLoadTask {
    public LoadOtherChapterWordsTask(WordListActivity activity, String parent, String key, List<WordItem> items) {
        super(activity, items, "type1 = ? and type2 = ?", parent, key);
    }
}
