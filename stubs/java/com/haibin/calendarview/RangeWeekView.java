// Stand-in for CalendarView (com.haibin:calendarview, not served): the week view of a range
// calendar. It lays out the current week (Sunday first) and lets the subclass draw each day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class RangeWeekView extends BaseView {
    public RangeWeekView(Context context) {
        super(context);
    }

    protected abstract void onPreviewHook();

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        java.util.Calendar today = java.util.Calendar.getInstance();
        java.util.Calendar day = (java.util.Calendar) today.clone();
        day.add(java.util.Calendar.DAY_OF_MONTH, 1 - day.get(java.util.Calendar.DAY_OF_WEEK));
        measureCells(7, 1);
        onPreviewHook();
        for (int i = 0; i < 7; i++) {
            int x = i * mItemWidth;
            Calendar calendar = dayOf(day, today);
            boolean selected = isInRange(calendar);
            if (selected) {
                onDrawSelected(canvas, calendar, x, calendar.hasScheme(),
                        isInRange(dayOf(RangeMonthView.shift(day, -1), today)), isInRange(dayOf(RangeMonthView.shift(day, 1), today)));
            }
            if (calendar.hasScheme()) {
                onDrawScheme(canvas, calendar, x, selected);
            }
            onDrawText(canvas, calendar, x, calendar.hasScheme(), selected);
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }
}
