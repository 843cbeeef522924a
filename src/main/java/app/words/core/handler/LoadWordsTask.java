package app.words.core.handler;

import com.lorvato.renviro.activity.WordListActivity;

import app.words.core.book.item.WordItem;

import java.util.List;

/** The older word list's own lists: the simple words (type 5), else the words learnt (type 3). */
public final class LoadWordsTask extends WordLoadTask {
    public LoadWordsTask(WordListActivity activity, List<WordItem> items) {
        super(activity, items, activity.type == 5 ? "iseasy = 1" : "isstudy = 1");
    }
}
