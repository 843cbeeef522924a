package app.words.core.ui.review;

import com.haibin.calendarview.CalendarView;
import com.lorvato.renviro.R;
import com.lorvato.renviro.module.review.NewReviewFragment;

/** The oldest review page's calendar turned to another month: the month label follows it. */
public class MonthChangeListener implements CalendarView.OnMonthChangeListener {
    private final NewReviewFragment fragment;

    public MonthChangeListener(NewReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMonthChange(int year, int month) {
        fragment.TvMonthDate.setText(fragment.getString(R.string.current_month, year, month));
    }
}
