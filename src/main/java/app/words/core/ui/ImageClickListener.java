package app.words.core.ui;

import android.view.View;
import com.lorvato.renviro.activity.WebViewActivity;
import com.lorvato.renviro.ui.WordDetailsActivity;

/** A tap on the word details page's own banner picture: opens the page it links to. */
public final class ImageClickListener implements View.OnClickListener {
    public final WordDetailsActivity activity;

    public ImageClickListener(WordDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.audioFilePath != null && !activity.audioFilePath.isEmpty()) {
            WebViewActivity.startActivity(activity, "", activity.audioFilePath);
        }
    }
}
