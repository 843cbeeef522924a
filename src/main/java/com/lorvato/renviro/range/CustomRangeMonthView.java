/*
 * Draws each day cell of a month grid for the calendarview library's range selection: an outlined
 * circle for marked days, a filled disc behind today, a band for the selected range, and the day
 * number in a paint chosen by the day's state. onPreviewHook computes circleRadius, which every
 * draw callback here reads, and all shapes are centred on the cell at x + mItemWidth/2, y +
 * mItemHeight/2.
 */
package com.lorvato.renviro.range;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.RangeMonthView;

import com.haibin.calendarview.Calendar;

/**
 * 自定义月视图样式
 */
public class CustomRangeMonthView extends RangeMonthView {

    /**
     * Filled paint for days where calendar.isCurrentDay() is true and the day is not selected.
     */
    public Paint circlePaint=new Paint();
    /**
     * Shared radius for discs and rings and half the height of the range band, which spans cy -
     * circleRadius to cy + circleRadius; it is 0 until onPreviewHook runs.
     */
    public int circleRadius;

    public CustomRangeMonthView(Context context) {
        super(context);
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(0xfff5b057);
    }


    /**
     * 计算圆形半径
     */
    @Override
    protected void onPreviewHook() {
        // Integer math: a 100x80 cell gives min 80, 80/5 = 16, 16*2 = 32, so circles are 64 px
        // across, 80% of the smaller side.
        circleRadius=Math.min(mItemWidth,mItemHeight)/5*2;
        mSchemePaint.setStyle(Paint.Style.STROKE);//空心
    }

    /**
     * 绘制圆形选中背景
     *
     * @param canvas     canvas
     * @param calendar   日历日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isInRange) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, circleRadius, mSchemePaint);
    }

    /**
     * 绘制日历文本
     *
     * @param canvas     canvas
     * @param calendar   日历日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme  是否是标记的日期
     * @param isSelected 选中的日期
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        float baseLineY = mTextBaseLine + y;
        boolean isInRange = isInRange(calendar);
        boolean isEnable = !onCalendarIntercept(calendar);
        // The disc is skipped on a selected today so it does not cover the selection, and it is
        // drawn before the text so the number sits on top.
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, circleRadius, circlePaint);
        }
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLineY, mSelectTextPaint);
        } else if (hasScheme) {
            // Today always uses the current-day paint; other days use the scheme paint only when
            // they belong to the shown month, are in range and are not intercepted, and fall back
            // to the other-month paint otherwise.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange && isEnable ? mSchemeTextPaint : mOtherMonthTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange && isEnable ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    /**
     * 绘制选中范围的背景
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean isEnd, boolean isStart, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // A start cell draws a full-width band when isSelected, otherwise its left half plus a
        // centre disc.
        if (isStart) {
            if (isSelected) {
                canvas.drawRect(x, cy - circleRadius, x + mItemWidth, cy + circleRadius, mSelectedPaint);
            } else {
                canvas.drawRect(x, cy - circleRadius, cx, cy + circleRadius, mSelectedPaint);
                canvas.drawCircle(cx, cy, circleRadius, mSelectedPaint);
            }
        } else {
            // Other cells add the right half of the band when isSelected, and always draw a centre
            // disc.
            if (isSelected) {
                canvas.drawRect(cx, cy - circleRadius, x + mItemWidth, cy + circleRadius, mSelectedPaint);
            }
            canvas.drawCircle(cx, cy, circleRadius, mSelectedPaint);
        }
        return false;
    }
}
