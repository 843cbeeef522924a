package app.words.core.ui;

import android.view.View;
import com.lorvato.renviro.ui.WordDetailsActivity;

/** The word details page's back button: closes the page. */
public final class CloseClickListener implements View.OnClickListener {
    public final WordDetailsActivity activity;

    public CloseClickListener(WordDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
