// Stand-in for CalendarView (com.haibin:calendarview, not served): what the day cells of its month
// and week views share: the cell size, the text base line, the paints, and the selected range
// (none until one is set).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public abstract class BaseView extends View {
    protected final Paint mCurMonthTextPaint = textPaint(Color.parseColor("#333333"));
    protected final Paint mOtherMonthTextPaint = textPaint(Color.parseColor("#BBBBBB"));
    protected final Paint mCurDayTextPaint = textPaint(Color.parseColor("#E53935"));
    protected final Paint mSelectTextPaint = textPaint(Color.WHITE);
    protected final Paint mSchemeTextPaint = textPaint(Color.parseColor("#125FE1"));
    protected final Paint mSchemePaint = fillPaint(Color.parseColor("#125FE1"));
    protected final Paint mSelectedPaint = fillPaint(Color.parseColor("#80125FE1"));
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    protected Calendar rangeStart;
    protected Calendar rangeEnd;

    public BaseView(Context context) {
        super(context);
    }

    private Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        return paint;
    }

    private static Paint fillPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    /** Selects the days from start to end (end may be null for a range that is still open). */
    public void setSelectRange(Calendar start, Calendar end) {
        rangeStart = start;
        rangeEnd = end;
        invalidate();
    }

    protected boolean isInRange(Calendar calendar) {
        if (rangeStart == null) {
            return false;
        }
        long day = calendar.dayIndex();
        return day >= rangeStart.dayIndex() && day <= (rangeEnd == null ? rangeStart : rangeEnd).dayIndex();
    }

    /** Whether the day can't be picked: every day can, here. */
    protected boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }

    protected void measureCells(int columns, int rows) {
        mItemWidth = getWidth() / columns;
        mItemHeight = rows == 0 ? 0 : getHeight() / rows;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    protected static Calendar dayOf(java.util.Calendar day, java.util.Calendar today) {
        return new Calendar(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH) + 1,
                day.get(java.util.Calendar.DAY_OF_MONTH),
                day.get(java.util.Calendar.YEAR) == today.get(java.util.Calendar.YEAR)
                        && day.get(java.util.Calendar.DAY_OF_YEAR) == today.get(java.util.Calendar.DAY_OF_YEAR),
                day.get(java.util.Calendar.MONTH) == today.get(java.util.Calendar.MONTH));
    }
}
