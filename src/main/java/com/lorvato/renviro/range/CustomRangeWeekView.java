package com.lorvato.renviro.range;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.RangeWeekView;

import e.j.a.b;

/**
 * 自定义日周样式
 */

public class CustomRangeWeekView extends RangeWeekView {

    public int circleRadius;

    /**
     * 计算圆形半径
     */
    @Override
    public void g() {
        // Same rule as the month view: two fifths of the smaller of r and q, divided first. A
        // value of 52 gives 20.
        circleRadius= Math.min(r,q)/5*2;
        i.setStyle(Paint.Style.STROKE);//空心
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
    public void i(Canvas canvas, b calendar, int x, boolean hasScheme) {
        // Week rows get no y offset, so the vertical centre is q/2 alone.
        canvas.drawCircle(x + r / 2, q / 2, circleRadius, i);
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
    public void k(Canvas canvas, b calendar, int x, boolean hasScheme, boolean isSelected) {
        // The baseline is s unshifted, because week cells start at y 0.
        float baselineY = s;
        int cx = x + r / 2;
        boolean isInRange = b(calendar);
        boolean isEnable = !c(calendar);
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.c()), cx, baselineY, l);
        } else if (hasScheme) {
            // n() is tested first, so paint m wins over the in-range paints.
            canvas.drawText(String.valueOf(calendar.c()), cx, baselineY, calendar.n() ? m : calendar.o() && isInRange && isEnable ? k : d_4);

        } else {
            canvas.drawText(String.valueOf(calendar.c()), cx, baselineY, calendar.n() ? m : calendar.o() && isInRange && isEnable ? c : d_4);
        }
    }

    /**
     * 绘制选中范围的背景
     */
    @Override
    public boolean j(Canvas canvas, b calendar, int x, boolean isEnd, boolean isStart, boolean isSelected) {
        // Same band and circle layout as the month view, with the centre at q/2. Band height
        // 2*circleRadius matches the circle diameter.
        int cx = x + r / 2;
        int cy = q / 2;
        if (isStart) {
            if (isSelected) {
                canvas.drawRect(x, cy - circleRadius, x + r, cy + circleRadius, j);

            } else {
                canvas.drawRect(x, cy - circleRadius, cx, cy + circleRadius, j);
                canvas.drawCircle(cx, cy, circleRadius, j);
            }
        } else {
            if (isSelected) {
                canvas.drawRect(cx, cy - circleRadius, x + r, cy + circleRadius, j);
            }
            canvas.drawCircle(cx, cy, circleRadius, j);
        }
        return false;
    }

}
