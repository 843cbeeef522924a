package app.words.core.ui;

import com.lorvato.renviro.ui.WordDetailsActivity;

/** Pages the word details page to the next word of its list, when there is one. */
public final class NextWordListener extends WordPageListener {
    public NextWordListener(WordDetailsActivity activity) {
        super(activity, 1);
    }
}
