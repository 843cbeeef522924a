package lib.rootwords.app.activity;

import com.lorvato.renviro.activity.SearchActivity;
import com.lorvato.renviro.sqlite.bean.WordTable;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * Looks a text up off the UI thread: the words that start with it become the suggestions, the words
 * whose spelling or translation holds it the results of the search page.
 */
public final class SearchRunnable implements Runnable {
    public final SearchActivity activity;
    public final String word;

    public SearchRunnable(SearchActivity activity, String word) {
        this.activity = activity;
        this.word = word;
    }

    @Override
    public void run() {
        String text = word.trim();
        List<WordTable> starting = LitePal.where("word like ?", text + "%").order("word").limit(10).find(WordTable.class);
        List<String> suggestions = new ArrayList<>();
        for (WordTable table : starting) {
            suggestions.add(table.getWord());
        }
        List<WordTable> found = LitePal.where("word like ? or translation like ?", "%" + text + "%", "%" + text + "%")
                .limit(50).find(WordTable.class);
        activity.runOnUiThread(() -> {
            activity.wordAdapter.suggestions = suggestions;
            activity.wordAdapter.notifyDataSetChanged();
            activity.results.clear();
            activity.results.addAll(found);
            activity.searchAdapter.notifyDataSetChanged();
        });
    }
}
