package com.lorvato.renviro.range;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.RangeMonthView;

import e.j.a.b;

/**
 * 自定义月视图样式
 */
public class CustomRangeMonthView extends RangeMonthView {

    /**
     * Filled paint for days where calendar.n() is true and the day is not selected.
     */
    public Paint circlePaint=new Paint();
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
    public void h() {
        // Integer division runs before the multiply. A smaller side of 52 gives 52/5=10, then
        // 10*2=20, not 20.8.
        circleRadius=Math.min(r,q)/5*2;
        i.setStyle(Paint.Style.STROKE);//空心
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
    public void j(Canvas canvas, b calendar, int x, int y, boolean isInRange) {
        // The stroke style set in h() makes the selected mark a ring centred in the cell.
        canvas.drawCircle(x + r / 2, y + q / 2, circleRadius, i);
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
    public void l(Canvas canvas, b calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + r / 2;
        int cy = y + q / 2;
        float baseLineY = s + y;
        boolean isInRange = b(calendar);
        boolean isEnable = !c(calendar);
        // Drawn before the day number so the text stays on top of the filled circle.
        if (calendar.n() && !isSelected) {
            canvas.drawCircle(cx, cy, circleRadius, circlePaint);
        }
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.c()), cx, baseLineY, l);
        } else if (hasScheme) {
            // n() is tested first, so paint m wins over the in-range paints.
            canvas.drawText(String.valueOf(calendar.c()), cx, baseLineY, calendar.n() ? m : calendar.o() && isInRange && isEnable ? k : d_4);

        } else {
            canvas.drawText(String.valueOf(calendar.c()), cx, baseLineY, calendar.n() ? m : calendar.o() && isInRange && isEnable ? c : d_4);
        }
    }

    /**
     * 绘制选中范围的背景
     */
    @Override
    public boolean k(Canvas canvas, b calendar, int x, int y, boolean isEnd, boolean isStart, boolean isSelected) {
        int cx = x + r / 2;
        int cy = y + q / 2;
        // Every band is 2*circleRadius tall, the circle's diameter, so bands and circles join
        // without steps.
        if (isStart) {
            if (isSelected) {
                // A start cell with isSelected gets a band across the full cell width.
                canvas.drawRect(x, cy - circleRadius, x + r, cy + circleRadius, j);
            } else {
                // Otherwise a start cell gets the left half band plus a circle, giving a rounded
                // right end.
                canvas.drawRect(x, cy - circleRadius, cx, cy + circleRadius, j);
                canvas.drawCircle(cx, cy, circleRadius, j);
            }
        } else {
            // A non-start cell always gets the circle. The right half band is added only when
            // isSelected.
            if (isSelected) {
                canvas.drawRect(cx, cy - circleRadius, x + r, cy + circleRadius, j);
            }
            canvas.drawCircle(cx, cy, circleRadius, j);
        }
        return false;
    }
}
