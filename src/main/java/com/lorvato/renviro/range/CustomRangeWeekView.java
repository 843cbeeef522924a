/*
 * Draws one week row for the calendarview library's range selection, with the same shapes and
 * paint choices as CustomRangeMonthView but without a disc behind today. A week row has no y
 * offset, so every vertical position comes from mItemHeight/2 or mTextBaseLine alone, and
 * onPreviewHook computes circleRadius, which every draw callback reads.
 */
package com.lorvato.renviro.range;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.RangeWeekView;

import com.haibin.calendarview.Calendar;

/**
 * 自定义日周样式
 */

public class CustomRangeWeekView extends RangeWeekView {

    /**
     * Radius of rings and discs and half the range band height; it is 0 until onPreviewHook sets
     * it.
     */
    public int circleRadius;

    /**
     * 计算圆形半径
     */
    @Override
    protected void onPreviewHook() {
        // Example: a 90x120 cell gives min 90, 90/5 = 18, 18*2 = 36.
        circleRadius= Math.min(mItemWidth,mItemHeight)/5*2;
        mSchemePaint.setStyle(Paint.Style.STROKE);//空心
    }

    public CustomRangeWeekView(Context context) {
        super(context);


    }

    /**
     * 绘制圆形选中背景
     *
     * @param canvas     canvas
     * @param calendar   日历日历calendar
     * @param x          日历Card x起点坐标
     * @param hasScheme  是否是标记的日期
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // Only x varies between cells; each ring is centred vertically at mItemHeight/2.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, circleRadius, mSchemePaint);
    }

    /**
     * 绘制文本内容
     *
     * @param canvas     canvas
     * @param calendar   日历日历calendar
     * @param x          日历Card x起点坐标
     * @param hasScheme  是否是标记的日期
     * @param isSelected 是否选中状态
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // Baseline is mTextBaseLine with no offset, since all cells share the row's top.
        float baselineY = mTextBaseLine;
        int cx = x + mItemWidth / 2;
        boolean isInRange = isInRange(calendar);
        boolean isEnable = !onCalendarIntercept(calendar);
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            // Today always uses the current-day paint; marked days in the shown month, in range
            // and not intercepted use the scheme paint, and the rest use the other-month paint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange && isEnable ? mSchemeTextPaint : mOtherMonthTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange && isEnable ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    /**
     * 绘制选中范围的背景
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean isEnd, boolean isStart, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // Same band-and-disc layout as the month view, with the vertical centre fixed for the row.
        int cy = mItemHeight / 2;
        if (isStart) {
            if (isSelected) {
                canvas.drawRect(x, cy - circleRadius, x + mItemWidth, cy + circleRadius, mSelectedPaint);

            } else {
                canvas.drawRect(x, cy - circleRadius, cx, cy + circleRadius, mSelectedPaint);
                canvas.drawCircle(cx, cy, circleRadius, mSelectedPaint);
            }
        } else {
            if (isSelected) {
                canvas.drawRect(cx, cy - circleRadius, x + mItemWidth, cy + circleRadius, mSelectedPaint);
            }
            canvas.drawCircle(cx, cy, circleRadius, mSelectedPaint);
        }
        return false;
    }

}
