package app.words.core.handler;

import android.view.View;

import com.lorvato.renviro.activity.WordListActivity;
import com.lorvato.renviro.sqlite.bean.WordTable;

import app.words.core.book.item.WordItem;

import java.util.List;

import org.litepal.LitePal;

/** The common end of the older word list's loaders: the words found fill the list on the UI thread. */
final class WordLoading {
    private WordLoading() {
    }

    static void show(WordListActivity activity, List<WordItem> items, String condition, String... args) {
        String[] where = new String[args.length + 1];
        where[0] = condition;
        System.arraycopy(args, 0, where, 1, args.length);
        for (WordTable table : LitePal.where(where).order("word").find(WordTable.class)) {
            items.add(new WordItem(table.getId(), table.getWord(), table.getTranslation()));
        }
        activity.runOnUiThread(() -> {
            activity.wordItems.clear();
            activity.wordItems.addAll(items);
            activity.wordListAdapter.notifyDataSetChanged();
            activity.titleView.setText("共" + items.size() + "个单词");
            activity.emptyHintView.setVisibility(items.isEmpty() && !activity.hideHint ? View.VISIBLE : View.GONE);
        });
    }
}
