package app.words.core.ui;

import com.lorvato.renviro.ui.WordDetailsActivity;

/** Pages the word details page to the word before of its list, when there is one. */
public final class PreviousWordListener extends WordPageListener {
    public PreviousWordListener(WordDetailsActivity activity) {
        super(activity, -1);
    }
}
