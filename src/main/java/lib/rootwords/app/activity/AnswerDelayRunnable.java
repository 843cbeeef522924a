package lib.rootwords.app.activity;

import com.lorvato.renviro.activity.ReviewSelectionActivity;
import java.util.Arrays;

/** After a right answer of the review: the word's details show and answering opens again. */
public final class AnswerDelayRunnable implements Runnable {
    public final ReviewSelectionActivity activity;

    public AnswerDelayRunnable(ReviewSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.answerEnabled = true;
        Arrays.fill(activity.answeredOptions, false);
        activity.showResult(true);
    }
}
