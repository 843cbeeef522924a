package app.words.core.handler;

import com.lorvato.renviro.activity.WordListActivity;
import com.lorvato.renviro.ui.WordDetailsActivity;

import app.words.core.adapter.WordListAdapter;

/** A tap on a word of the older word list: opens its details, with the list's words to page through. */
public final class WordItemClickListener implements WordListAdapter.ItemClickListener {
    public final WordListActivity activity;

    public WordItemClickListener(WordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        int[] ids = new int[activity.wordItems.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = activity.wordItems.get(i).id;
        }
        WordDetailsActivity.startActivity(activity, ids, position);
    }
}
