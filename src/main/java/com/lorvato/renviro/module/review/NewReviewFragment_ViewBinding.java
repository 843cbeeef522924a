package com.lorvato.renviro.module.review;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.lorvato.renviro.R;
import com.zyyoona7.wheel.WheelView;

import e.j.a.b;
import e.k.a.f_2;
import app.words.core.data.format.DateFormatUtils;
import app.words.core.ui.review.ReviewWordsTask;

import java.util.List;

public class NewReviewFragment_ViewBinding implements Unbinder {
    public NewReviewFragment fragment;
    public View tipsWordView;

    @UiThread
    public NewReviewFragment_ViewBinding(final NewReviewFragment fragment, View source) {
        this.fragment = fragment;
        fragment.leftWheelView = Utils.findRequiredViewAsType(source, R.id.lefet_wheel_view, "field 'leftWheelView'", WheelView.class);
        fragment.rightWheelView = Utils.findRequiredViewAsType(source, R.id.right_wheel_view, "field 'rightWheelView'", WheelView.class);
        View view = Utils.findRequiredView(source, R.id.tips_word, "field 'tipsWord' and method 'onViewClicked'");
        // Cast only to check the view type. The Button reference is not kept.
        Button tipsWord = Utils.castView(view, R.id.tips_word, "field 'tipsWord'", Button.class);
        tipsWordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                if (source.getId() == R.id.tips_word && fragment.getActivity() != null) {
                    // A non-empty range takes priority. Its first and last entries give the start
                    // and end dates.
                    List<b> calendarDays = fragment.calendarView.getSelectCalendarRange();
                    String startDate;
                    String endDate;
                    if (calendarDays != null && calendarDays.size() != 0) {
                        startDate = DateFormatUtils.formatDate(calendarDays.get(0).i());
                        endDate = DateFormatUtils.formatDate(calendarDays.get(calendarDays.size() - 1).i());
                    } else {
                        // Without a range it falls back to the single selected day. It stops with
                        // a message if k() is 0 or the start label still reads 未选择.
                        if (fragment.calendarView.getSelectedCalendar().k() == 0 || "未选择".equals(fragment.startDateTv.getText().toString())) {
                            f_2.l("请选择需复习时间或区间");
                            return;
                        }
                        startDate = DateFormatUtils.formatDate(fragment.calendarView.getSelectedCalendar().i());
                        // A single selected day gives equal start and end dates.
                        endDate = DateFormatUtils.formatDate(fragment.calendarView.getSelectedCalendar().i());
                    }
                    // The task runs on a plain new thread. calendarDays may be null or empty here
                    // when the single-day path was taken.
                    new Thread(new ReviewWordsTask(fragment, startDate, endDate, calendarDays)).start();
                }
            }
        });
        // Bound after the click listener is set. The listener reads calendarView only at click
        // time, after binding has finished.
        fragment.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
        fragment.startDateTv = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'startDateTv'", TextView.class);
        fragment.endDateTv = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'endDateTv'", TextView.class);
        fragment.TvMonthDate = Utils.findRequiredViewAsType(source, R.id.tv_month_date, "field 'TvMonthDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // this.fragment is cleared first, so a second unbind() throws instead of nulling again.
        NewReviewFragment fragment = this.fragment;
        if (fragment != null) {
            this.fragment = null;
            fragment.leftWheelView = null;
            fragment.rightWheelView = null;
            fragment.calendarView = null;
            fragment.startDateTv = null;
            fragment.endDateTv = null;
            fragment.TvMonthDate = null;
            this.tipsWordView.setOnClickListener((View.OnClickListener) null);
            this.tipsWordView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
