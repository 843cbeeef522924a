package lib.rootwords.app.activity;

import android.view.View;
import com.lorvato.renviro.R;
import com.lorvato.renviro.activity.ReviewSelectionActivity;
import com.lorvato.renviro.sqlite.bean.WordTable;

/** The review's collect icon: collects the word on screen or takes it out again. */
public final class CollectClickListener implements View.OnClickListener {
    public final ReviewSelectionActivity activity;

    public CollectClickListener(ReviewSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WordTable word = ReviewSelectionActivity.reviewWords.get(activity.currentIndex);
        word.toggleCollect();
        activity.collect.setImageResource(word.isCollect() ? R.drawable.collect_full : R.drawable.collect);
    }
}
