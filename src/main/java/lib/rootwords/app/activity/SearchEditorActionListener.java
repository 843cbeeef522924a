package lib.rootwords.app.activity;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvato.renviro.activity.SearchActivity;

/** The search key of the search page's keyboard: searches the field's text once more. */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;
    public final EditText search;

    public SearchEditorActionListener(SearchActivity activity, EditText search) {
        this.activity = activity;
        this.search = search;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        String word = search.getText().toString();
        if (word.trim().isEmpty()) {
            return false;
        }
        new Thread(new SearchRunnable(activity, word)).start();
        return true;
    }
}
