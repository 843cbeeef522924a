package app.words.core.ui.review;

import android.os.Handler;
import android.os.Looper;

import com.haibin.calendarview.Calendar;
import com.lorvato.renviro.activity.ReviewSelectionActivity;
import com.lorvato.renviro.activity.WordSpellingActivity;
import com.lorvato.renviro.module.review.NewReviewFragment;
import com.lorvato.renviro.sqlite.bean.WordTable;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtil;

/**
 * The oldest review page's start: the words studied between the two dates, narrowed by the left
 * wheel (learned, dangerous: a mistake, highly dangerous: more than two, collected), are reviewed in
 * the way the right wheel names (choose the meaning, choose the word, spell it, or choose the
 * meaning by ear).
 */
public class ReviewWordsTask implements Runnable {
    private final NewReviewFragment fragment;
    private final String startDate;
    private final String endDate;
    private final List<Calendar> days;

    public ReviewWordsTask(NewReviewFragment fragment, String startDate, String endDate, List<Calendar> days) {
        this.fragment = fragment;
        this.startDate = startDate;
        this.endDate = endDate;
        this.days = days;
    }

    @Override
    public void run() {
        int wordSet = fragment.leftWheelView.getSelectedItemPosition();
        int mode = fragment.rightWheelView.getSelectedItemPosition();
        String condition = "isstudy = 1 and studydate >= ? and studydate <= ?";
        if (wordSet == 1) {
            condition += " and errorcount > 0";
        }
        if (wordSet == 2) {
            condition += " and errorcount > 2";
        }
        List<WordTable> words = new ArrayList<>();
        for (WordTable word : LitePal.where(condition, startDate, endDate).find(WordTable.class)) {
            if (wordSet != 3 || word.isCollect()) {
                words.add(word);
            }
        }
        fragment.wordTables = words;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fragment.getActivity() == null) {
                return;
            }
            if (words.isEmpty()) {
                ToastUtil.show("所选时间内没有需复习的单词");
            } else if (mode == 2) {
                WordSpellingActivity.startActivity(fragment.getActivity(), new ArrayList<>(words));
            } else {
                ReviewSelectionActivity.startActivity(fragment.getActivity(), mode == 3 ? 3 : mode + 1, new ArrayList<>(words));
            }
        });
    }
}
