package lib.rootwords.app.activity;

import android.view.View;
import com.lorvato.renviro.activity.SearchActivity;

/** The search page's back arrow: closes the page. */
public final class SearchBackClickListener implements View.OnClickListener {
    public final SearchActivity activity;

    public SearchBackClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
