// Stand-in for CalendarView (com.haibin:calendarview, not served): the month view of a range
// calendar. It lays the current month out in weeks (Sunday first) and lets the subclass draw each
// day: the selected range's background, the scheme mark, the day's text.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class RangeMonthView extends BaseView {
    public RangeMonthView(Context context) {
        super(context);
    }

    protected abstract void onPreviewHook();

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        java.util.Calendar today = java.util.Calendar.getInstance();
        java.util.Calendar day = (java.util.Calendar) today.clone();
        day.set(java.util.Calendar.DAY_OF_MONTH, 1);
        int offset = day.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = day.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        int rows = (offset + days + 6) / 7;
        measureCells(7, rows);
        onPreviewHook();
        for (int i = 0; i < days; i++) {
            int cell = offset + i;
            int x = (cell % 7) * mItemWidth;
            int y = (cell / 7) * mItemHeight;
            Calendar calendar = dayOf(day, today);
            boolean selected = isInRange(calendar);
            if (selected) {
                Calendar previous = dayOf(shift(day, -1), today);
                Calendar next = dayOf(shift(day, 1), today);
                onDrawSelected(canvas, calendar, x, y, calendar.hasScheme(), isInRange(previous), isInRange(next));
            }
            if (calendar.hasScheme()) {
                onDrawScheme(canvas, calendar, x, y, selected);
            }
            onDrawText(canvas, calendar, x, y, calendar.hasScheme(), selected);
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    static java.util.Calendar shift(java.util.Calendar day, int amount) {
        java.util.Calendar other = (java.util.Calendar) day.clone();
        other.add(java.util.Calendar.DAY_OF_MONTH, amount);
        return other;
    }
}
