// Stand-in for CalendarView (com.haibin:calendarview, not served): the range calendar view itself,
// showing the current month. A tap picks a range: the first day opens it, a later day closes it, and
// the next tap opens a new one; each pick is told to the range listener.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CalendarView extends FrameLayout {
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    private final MonthGrid grid;
    private OnCalendarRangeSelectListener rangeListener;
    private Calendar selected = new Calendar(0, 0, 0, false, false);

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        grid = new MonthGrid(context, this);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    /** Only the current month shows, so the month never changes. */
    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeListener = listener;
    }

    /** The days of a closed range, first to last; empty while no range is closed. */
    public List<Calendar> getSelectCalendarRange() {
        List<Calendar> days = new ArrayList<>();
        if (grid.rangeStart == null || grid.rangeEnd == null) {
            return days;
        }
        java.util.Calendar day = java.util.Calendar.getInstance();
        java.util.Calendar today = (java.util.Calendar) day.clone();
        day.clear();
        day.set(grid.rangeStart.getYear(), grid.rangeStart.getMonth() - 1, grid.rangeStart.getDay());
        for (long i = grid.rangeStart.dayIndex(); i <= grid.rangeEnd.dayIndex(); i++) {
            days.add(BaseView.dayOf(day, today));
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /** The day tapped last (year 0 before any tap). */
    public Calendar getSelectedCalendar() {
        return selected;
    }

    void onDayTapped(Calendar day) {
        selected = day;
        boolean isEnd = grid.rangeStart != null && grid.rangeEnd == null && day.dayIndex() >= grid.rangeStart.dayIndex();
        if (isEnd) {
            grid.setSelectRange(grid.rangeStart, day);
        } else {
            grid.setSelectRange(day, null);
        }
        if (rangeListener != null) {
            rangeListener.onCalendarRangeSelect(day, isEnd);
        }
    }

    /** The current month's days in weeks (Sunday first), the picked range filled. */
    static final class MonthGrid extends BaseView {
        private final CalendarView owner;

        MonthGrid(Context context, CalendarView owner) {
            super(context);
            this.owner = owner;
        }

        private java.util.Calendar firstDay() {
            java.util.Calendar day = java.util.Calendar.getInstance();
            day.set(java.util.Calendar.DAY_OF_MONTH, 1);
            return day;
        }

        private int rows() {
            java.util.Calendar day = firstDay();
            int offset = day.get(java.util.Calendar.DAY_OF_WEEK) - 1;
            return (offset + day.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) + 6) / 7;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            java.util.Calendar today = java.util.Calendar.getInstance();
            java.util.Calendar day = firstDay();
            int offset = day.get(java.util.Calendar.DAY_OF_WEEK) - 1;
            int days = day.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
            measureCells(7, rows());
            for (int i = 0; i < days; i++) {
                int x = ((offset + i) % 7) * mItemWidth;
                int y = ((offset + i) / 7) * mItemHeight;
                Calendar calendar = dayOf(day, today);
                boolean inRange = isInRange(calendar);
                if (inRange) {
                    canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mSelectedPaint);
                }
                canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                        inRange ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
                day.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                return true;
            }
            if (event.getAction() != MotionEvent.ACTION_UP || mItemWidth == 0 || mItemHeight == 0) {
                return super.onTouchEvent(event);
            }
            java.util.Calendar day = firstDay();
            int offset = day.get(java.util.Calendar.DAY_OF_WEEK) - 1;
            int cell = (int) (event.getY() / mItemHeight) * 7 + (int) (event.getX() / mItemWidth);
            int dayOfMonth = cell - offset + 1;
            if (dayOfMonth < 1 || dayOfMonth > day.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)) {
                return true;
            }
            day.set(java.util.Calendar.DAY_OF_MONTH, dayOfMonth);
            owner.onDayTapped(dayOf(day, java.util.Calendar.getInstance()));
            return true;
        }
    }
}
