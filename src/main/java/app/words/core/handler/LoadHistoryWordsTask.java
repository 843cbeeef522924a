package app.words.core.handler;

import com.lorvato.renviro.activity.WordListActivity;

import app.words.core.book.item.WordItem;

import java.util.List;

/** The older word list's history (type 7): the words learnt on the day key. */
public final class LoadHistoryWordsTask extends WordLoadTask {
    public LoadHistoryWordsTask(WordListActivity activity, String parent, String key, List<WordItem> items) {
        super(activity, items, "studydate = ? and isstudy = 1", key);
    }
}
