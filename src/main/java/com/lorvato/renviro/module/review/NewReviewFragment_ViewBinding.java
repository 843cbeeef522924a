/*
 * Binds NewReviewFragment's views and handles the tips_word button, which turns the calendar
 * selection into a start and an end date and starts a review task. A selected range gives its
 * first and last days. Without a range, the single selected day is used for both dates, and if
 * nothing is selected a toast appears instead. The task runs on a new thread with the fragment,
 * both formatted dates and the raw range list. unbind clears the fields and the listener and
 * throws if called twice.
 */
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

import com.haibin.calendarview.Calendar;
import common.base.core.data.util.DateFormatUtils;
import toast.ToastUtil;
import app.words.core.ui.review.ReviewWordsTask;

import java.util.List;

public class NewReviewFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a null value means the bindings are gone.
     */
    public NewReviewFragment fragment;
    public View tipsWordView;

    @UiThread
    public NewReviewFragment_ViewBinding(final NewReviewFragment fragment, View source) {
        this.fragment = fragment;
        fragment.leftWheelView = Utils.findRequiredViewAsType(source, R.id.lefet_wheel_view, "field 'leftWheelView'", WheelView.class);
        fragment.rightWheelView = Utils.findRequiredViewAsType(source, R.id.right_wheel_view, "field 'rightWheelView'", WheelView.class);
        View view = Utils.findRequiredView(source, R.id.tips_word, "field 'tipsWord' and method 'onViewClicked'");
        // The cast only checks the view type; the button is not stored on the fragment, and clicks
        // go through the raw view.
        Button tipsWord = Utils.castView(view, R.id.tips_word, "field 'tipsWord'", Button.class);
        tipsWordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                if (source.getId() == R.id.tips_word && fragment.getActivity() != null) {
                    // calendarView is read when the click happens, so assigning it after this
                    // listener is registered does not matter.
                    List<Calendar> calendarDays = fragment.calendarView.getSelectCalendarRange();
                    String startDate;
                    String endDate;
                    // For a range, the list's first and last days become the bounds; e.g. a
                    // three-day selection gives its first day as the start and its third as the
                    // end.
                    if (calendarDays != null && calendarDays.size() != 0) {
                        Calendar first = calendarDays.get(0);
                        Calendar last = calendarDays.get(calendarDays.size() - 1);
                        startDate = DateFormatUtils.formatDate(first.getYear(), first.getMonth(), first.getDay());
                        endDate = DateFormatUtils.formatDate(last.getYear(), last.getMonth(), last.getDay());
                    } else {
                        // With no range, a selected calendar whose year is 0, or a start label
                        // still reading 未选择, means nothing was picked. The user is then told to
                        // choose a review date or range, and no task starts.
                        if (fragment.calendarView.getSelectedCalendar().getYear() == 0 || "未选择".equals(fragment.startDateTv.getText().toString())) {
                            ToastUtil.show("请选择需复习时间或区间");
                            return;
                        }
                        Calendar day = fragment.calendarView.getSelectedCalendar();
                        startDate = DateFormatUtils.formatDate(day.getYear(), day.getMonth(), day.getDay());
                        // A single day is reviewed by using it as both the start and the end.
                        endDate = startDate;
                    }
                    // The task runs off the UI thread; calendarDays is passed as returned and may
                    // be null or empty in the single-day case.
                    new Thread(new ReviewWordsTask(fragment, startDate, endDate, calendarDays)).start();
                }
            }
        });
        fragment.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
        fragment.startDateTv = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'startDateTv'", TextView.class);
        fragment.endDateTv = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'endDateTv'", TextView.class);
        fragment.TvMonthDate = Utils.findRequiredViewAsType(source, R.id.tv_month_date, "field 'TvMonthDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewReviewFragment fragment = this.fragment;
        if (fragment != null) {
            // Nulling this.fragment before clearing the fields makes a second unbind reach the
            // IllegalStateException.
            this.fragment = null;
            fragment.leftWheelView = null;
            fragment.rightWheelView = null;
            fragment.calendarView = null;
            fragment.startDateTv = null;
            fragment.endDateTv = null;
            fragment.TvMonthDate = null;
            // Detaching the listener releases the fragment that the anonymous listener captures.
            this.tipsWordView.setOnClickListener((View.OnClickListener) null);
            this.tipsWordView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
