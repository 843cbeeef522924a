/*
 * Shows the review screen: two wheels for choosing a word set and a question type, a calendar for
 * picking a day or a range, and labels for the chosen start and end dates. initData fills the
 * wheel options. initChart saves a review-way preference, shows the current month and registers
 * the month and range listeners. The view fields are filled by the generated binding class.
 */
package com.lorvato.renviro.module.review;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import butterknife.BindView;

import com.haibin.calendarview.CalendarView;
import com.lorvato.renviro.R;
import com.lorvato.renviro.sqlite.bean.WordTable;
import com.zyyoona7.wheel.WheelView;

import com.haibin.calendarview.Calendar;
import com.lorvato.renviro.common.base.BaseFragment;
import app.words.core.ui.review.MonthChangeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NewReviewFragment extends BaseFragment implements CalendarView.OnCalendarRangeSelectListener {
    @BindView(R.id.lefet_wheel_view)
    public WheelView<String> leftWheelView;
    @BindView(R.id.right_wheel_view)
    public WheelView<String> rightWheelView;
    @BindView(R.id.calendarView)
    public CalendarView calendarView;
    //日期标签
    @BindView(R.id.tv_start_date)
    public TextView startDateTv;
    @BindView(R.id.tv_end_date)
    public TextView endDateTv;
    @BindView(R.id.tv_month_date)
    public TextView TvMonthDate;
    /**
     * Rebuilt on each initData call; clearing first keeps a repeat call from doubling the four
     * entries per wheel.
     */
    public List<String> leftOptions = new ArrayList();
    public List<String> rightOptions = new ArrayList();
    public List<WordTable> wordTables;
    public static final int NO_REVIEW_MODE = 0;

    @Override
    public void initData() {
        leftOptions.clear();
        rightOptions.clear();
        // The left wheel lists word sets: learned, dangerous, high-risk and favourited words.
        leftOptions.add("已学单词");
        leftOptions.add("危险单词");
        leftOptions.add("高危单词");
        leftOptions.add("收藏单词");
        // The right wheel lists question types: English to meaning, Chinese to word, spelling, and
        // listening for meaning.
        rightOptions.add("英文选意");
        rightOptions.add("中文选词");
        rightOptions.add("单词拼写");
        rightOptions.add("听音辩意");
        leftWheelView.setSoundResource(R.raw.wheel);
        rightWheelView.setSoundResource(R.raw.wheel);
        leftWheelView.setSoundEffect(true);
        rightWheelView.setSoundEffect(true);
        leftWheelView.setData(leftOptions);
        rightWheelView.setData(rightOptions);
    }

    /**
     * 这样去使用SharedPreferences保存不同类型的数据
     */
    @Override
    public void initChart() {
        Context context = this.context;
        // The literal is a String, so its simple class name selects the putString branch and
        // review_way is stored as english in the share_date file.
        String simpleName = "english".getClass().getSimpleName();
        SharedPreferences.Editor editor = context.getSharedPreferences("share_date", 0).edit();
        if ("String".equals(simpleName)) {
            editor.putString("review_way", "english");
        } else if ("Integer".equals(simpleName)) {
            editor.putInt("review_way", (Integer) (Object) "english");
        } else if ("Boolean".equals(simpleName)) {
            editor.putBoolean("review_way", (Boolean) (Object) "english");
        } else if ("Float".equals(simpleName)) {
            editor.putFloat("review_way", (Float) (Object) "english");
        } else if ("Long".equals(simpleName)) {
            editor.putLong("review_way", (Long) (Object) "english");
        }
        // apply queues the write in the background without blocking the UI thread.
        editor.apply();
        // current_month is a format string filled with the calendar's current year and month.
        TvMonthDate.setText(getResources().getString(R.string.current_month, calendarView.getCurYear(), calendarView.getCurMonth()));
        //监听月份切换
        calendarView.setOnMonthChangeListener(new MonthChangeListener(this));
        //监听日期选择
        calendarView.setOnCalendarRangeSelectListener(this);
    }

    @Override
    public void onCalendarRangeSelect(Calendar calendarDay, boolean isEnd) {
        // The first pick of a range (isEnd false) sets the start label, and through the next line
        // the end label, to the same day. The closing pick updates only the end label. Both labels
        // use the year年month月day日 pattern in the default locale.
        if (!isEnd)
            startDateTv.setText(getResources().getString(R.string.review_start_date, String.format(Locale.getDefault(), "%d年%d月%d日", calendarDay.getYear(), calendarDay.getMonth(), calendarDay.getDay())));
        endDateTv.setText(getResources().getString(R.string.review_end_date, String.format(Locale.getDefault(), "%d年%d月%d日", calendarDay.getYear(), calendarDay.getMonth(), calendarDay.getDay())));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_review;
    }
}
