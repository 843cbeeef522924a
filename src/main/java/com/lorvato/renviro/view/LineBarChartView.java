/*
 * Draws a two-part chart. The lower part has one group of three rounded bars per row of values,
 * each bar over a track, with a count scale on the left. The upper part has two polylines of
 * ratios, one point per row, on a 0% to 100% scale. The height is cut into eleven bands by ten
 * grid lines: bars fill the space from the sixth line to the tenth, and lines fill the space from
 * the first to the fifth. onMeasure either derives groupGap from an exact width or derives the
 * width from groupGap, and onDraw lays out every group from that. Each row is read as a
 * denominator, a line-1 numerator, then three bar values.
 */
package com.lorvato.renviro.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorvato.renviro.R;

public class LineBarChartView extends View {
    public int measuredWidth;
    public int measuredHeight;
    public int widthMode;
    public int heightMode;

    public int totalWidth;

    public int gridLine1;
    public int gridLine2;
    public int gridLine3;
    public int gridLine4;
    public int gridLine5;
    public int gridLine6;
    public int gridLine7;
    public int gridLine8;
    public int gridLine9;
    public int gridLine10;

    public int plotTopY;
    public int plotBottomY;

    public int series1X;
    public int series2X;
    public int series3X;

    public int labelWidth;
    public int textAscent;

    public final int trackColor;
    public final int series1Color;
    public final int series2Color;
    public final int series3Color;
    public final int series4Color;

    public final int lineColor1;
    public final int lineColor2;

    public final int barStrokeWidth;
    public final int lineStrokeWidth;
    public final int innerGap;
    /**
     * Not final because onMeasure replaces the attribute value when the width is exact.
     */
    public int groupGap;

    public final int labelColor;
    public final int labelSize;

    public Paint trackPaint;
    public Paint series1Paint;
    public Paint series2Paint;
    public Paint series3Paint;
    public Paint series4Paint;
    public Paint line1Paint;
    public Paint line2Paint;
    public Paint point1Paint;
    public Paint point2Paint;

    public Paint labelPaint;
    public Paint gridPaint;

    /**
     * Each row needs at least five entries, read by index 0 to 4. labels must have at least as
     * many entries as there are rows.
     */
    public int[][] values = { { 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0 } };
    public String[] labels = {"未进行", "未进行", "未进行", "未进行", "未进行", "未进行"};

    /**
     * The count axis tops out at scaleMax * 4 / 3, and the constructor sets scaleMax to 4.
     */
    public int scaleMax = 6;

    public LineBarChartView(Context context) {
        this(context, null);
    }

    public LineBarChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineBarChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by position in the styleable array, and unset ones fall back to 0.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineBarChartView);

        trackColor = a.getColor(0, 0);
        series1Color = a.getColor(1, 0);
        series2Color = a.getColor(2, 0);
        series3Color = a.getColor(3, 0);
        series4Color = a.getColor(4, 0);

        lineColor1 = a.getColor(11, 0);
        lineColor2 = a.getColor(12, 0);

        String lineground1Text = (String)a.getText(6);

        barStrokeWidth = (int) a.getDimension(9, 0);
        lineStrokeWidth = (int) a.getDimension(13, 0);
        innerGap = (int) a.getDimension(5, 0);
        groupGap = (int) a.getDimension(10, 0);

        labelColor = a.getColor(7, 0);
        labelSize = a.getDimensionPixelSize(8, 0);
        a.recycle();
        getPaints();
        scaleMax = 4;
    }

    /**
     * The line paints use STROKE style because the default FILL would paint the area a polyline
     * path encloses. The point paints fill their circles.
     */
    private void getPaints() {
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(trackColor);
        trackPaint.setStrokeWidth(barStrokeWidth);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);

        series1Paint = new Paint();
        series1Paint.setAntiAlias(true);
        series1Paint.setColor(series1Color);
        series1Paint.setStrokeWidth(barStrokeWidth);
        series1Paint.setStrokeCap(Paint.Cap.ROUND);

        series2Paint = new Paint();
        series2Paint.setAntiAlias(true);
        series2Paint.setColor(series2Color);
        series2Paint.setStrokeWidth(barStrokeWidth);
        series2Paint.setStrokeCap(Paint.Cap.ROUND);

        series3Paint = new Paint();
        series3Paint.setAntiAlias(true);
        series3Paint.setColor(series3Color);
        series3Paint.setStrokeWidth(barStrokeWidth);
        series3Paint.setStrokeCap(Paint.Cap.ROUND);

        series4Paint = new Paint();
        series4Paint.setAntiAlias(true);
        series4Paint.setColor(series4Color);
        series4Paint.setStrokeWidth(barStrokeWidth);
        series4Paint.setStrokeCap(Paint.Cap.ROUND);

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(labelColor);
        labelPaint.setTextSize(labelSize);
        // Center alignment makes each drawText x the middle of its label.
        labelPaint.setTextAlign(Paint.Align.CENTER);

        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(series1Color);
        gridPaint.setStrokeWidth(1);

        line1Paint = new Paint();
        line1Paint.setAntiAlias(true);
        line1Paint.setColor(lineColor1);
        line1Paint.setStrokeWidth(lineStrokeWidth);
        line1Paint.setStyle(Paint.Style.STROKE);

        line2Paint = new Paint();
        line2Paint.setAntiAlias(true);
        line2Paint.setColor(lineColor2);
        line2Paint.setStrokeWidth(lineStrokeWidth);
        line2Paint.setStyle(Paint.Style.STROKE);

        point1Paint = new Paint();
        point1Paint.setAntiAlias(true);
        point1Paint.setColor(lineColor1);
        point1Paint.setStrokeWidth(lineStrokeWidth);
        point1Paint.setStyle(Paint.Style.FILL_AND_STROKE);

        point2Paint = new Paint();
        point2Paint.setAntiAlias(true);
        point2Paint.setColor(lineColor2);
        point2Paint.setStrokeWidth(lineStrokeWidth);
        point2Paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Line k sits at k/11 of the height, using integer division; a height of 550 gives lines
        // at 50, 100, … 500.
        gridLine1 = getHeight() / 11;
        gridLine2 = getHeight() * 2 / 11;
        gridLine3 = getHeight() * 3 / 11;
        gridLine4 = getHeight() * 4 / 11;
        gridLine5 = getHeight() * 5 / 11;
        gridLine6 = getHeight() * 6 / 11;
        gridLine7 = getHeight() * 7 / 11;
        gridLine8 = getHeight() * 8 / 11;
        gridLine9 = getHeight() * 9 / 11;
        gridLine10 = getHeight() * 10 / 11;

        Rect rect = new Rect();
        // Only the widest percentage label is measured for the left column. The ascent is kept
        // negative here, so subtracting half of it moves a baseline down to center text on a line.
        labelPaint.getTextBounds("100%", 0, 4, rect);
        labelWidth = rect.width();
        textAscent = labelPaint.getFontMetricsInt().ascent;

        // The bars span the sixth to tenth lines, inset by half a stroke so the round caps stay
        // inside. Height 550 and stroke 20 give 490 and 310.
        plotBottomY = getHeight() * 10 / 11 - barStrokeWidth / 2;
        plotTopY = getHeight() * 6 / 11 + barStrokeWidth / 2;

        // Example with labelWidth 40, groupGap 20, stroke 10 and innerGap 5: bar centers sit at
        // 65, 80 and 95. Each row is shifted by a pitch of 4 * 10 + 20 + 2 * 5 = 70.
        series1X = labelWidth + groupGap + barStrokeWidth / 2;
        series2X = labelWidth + groupGap + barStrokeWidth * 3 / 2 + innerGap;
        series3X = labelWidth + groupGap + barStrokeWidth * 5 / 2 + innerGap * 2;

        // Grid lines run from 5 px past the label column to the right edge.
        canvas.drawLine(labelWidth  + 5, gridLine1, getWidth(), gridLine1, gridPaint);//画出所有横线
        canvas.drawLine(labelWidth  + 5, gridLine2, getWidth(), gridLine2, gridPaint);
        canvas.drawLine(labelWidth  + 5, gridLine3, getWidth(), gridLine3, gridPaint);
        canvas.drawLine(labelWidth  + 5, gridLine4, getWidth(), gridLine4, gridPaint);
        canvas.drawLine(labelWidth  + 5, gridLine5, getWidth(), gridLine5, gridPaint);
        canvas.drawLine(labelWidth  + 5, gridLine6, getWidth(), gridLine6, gridPaint);
        canvas.drawLine(labelWidth  + 5, gridLine7, getWidth(), gridLine7, gridPaint);
        canvas.drawLine(labelWidth  + 5, gridLine8, getWidth(), gridLine8, gridPaint);
        canvas.drawLine(labelWidth  + 5, gridLine9, getWidth(), gridLine9, gridPaint);
        canvas.drawLine(labelWidth  + 5, gridLine10, getWidth(), gridLine10, gridPaint);

        for (int i = 0; i < values.length; i++) {
            canvas.drawLine(series1X + i * (barStrokeWidth * 4 + groupGap + innerGap * 2), plotBottomY, series1X + i * (barStrokeWidth * 4 + groupGap + innerGap * 2), plotTopY, trackPaint);//画出底部
            canvas.drawLine(series2X + i * (barStrokeWidth * 4 + groupGap + innerGap * 2), plotBottomY, series2X + i * (barStrokeWidth * 4 + groupGap + innerGap * 2), plotTopY, trackPaint);
            // Tracks are drawn first so the value bars overlay them. A full bar equals the integer
            // scaleMax * 4 / 3, which is 5 for scaleMax 4. A value of 2 then rises 2/5 of the 180
            // px span, or 72 px.
            canvas.drawLine(series3X + i * (barStrokeWidth * 4 + groupGap + innerGap * 2), plotBottomY, series3X + i * (barStrokeWidth * 4 + groupGap + innerGap * 2), plotTopY, trackPaint);

            //这里plotBottomY表示数值0,就是竖轴从下向上画时的坐标原点
            //值要画在高于底部的范围内，所以就是要减去底的高度
            if (values[i][2] != 0)
                canvas.drawLine(series1X + i * (barStrokeWidth * 4 + groupGap + innerGap * 2), plotBottomY, series1X + i * (barStrokeWidth * 4 + groupGap + innerGap * 2), plotBottomY - (float) values[i][2] / (scaleMax * 4 / 3) * (plotBottomY - plotTopY), series1Paint);
             // The second bar shows index 3 and the third bar shows index 4. Zero values draw only
             // the track.
             if (values[i][3] != 0)
                canvas.drawLine(series2X + i * (barStrokeWidth * 4 + groupGap + innerGap * 2), plotBottomY, series2X + i * (barStrokeWidth * 4 + groupGap + innerGap * 2), plotBottomY - (float) values[i][3] / (scaleMax * 4 / 3) * (plotBottomY - plotTopY), series2Paint);
             if (values[i][4] != 0)
                canvas.drawLine(series3X + i * (barStrokeWidth * 4 + groupGap + innerGap * 2), plotBottomY, series3X + i * (barStrokeWidth * 4 + groupGap + innerGap * 2), plotBottomY - (float) values[i][4] / (scaleMax * 4 / 3) * (plotBottomY - plotTopY), series3Paint);
        }

        for (int i = 0; i < values.length; i++) {
            // This equals the middle bar's center, series2X plus the row offset, so each row label
            // centers under its group. The baseline is in the middle of the last band.
            int textStartX = (int) (labelWidth  + groupGap + barStrokeWidth * 1.5f + i * (barStrokeWidth * 4 + groupGap + innerGap * 2) + innerGap * 2 / 2);
            canvas.drawText(String.valueOf(labels[i]), textStartX, getHeight() * 21 / 22 - textAscent / 2, labelPaint);
        }
        // The five count labels line up with the bar span. With scaleMax 4, integer division gives
        // 0, 1, 2, 4 and 5 from the bottom line up; the top one matches the full-bar value.
        canvas.drawText("0", labelWidth / 2, gridLine10 - textAscent / 2, labelPaint);
        canvas.drawText("" + scaleMax / 3, labelWidth / 2, gridLine9 - textAscent / 2, labelPaint);
        canvas.drawText("" + scaleMax * 2 / 3, labelWidth / 2, gridLine8 - textAscent / 2, labelPaint);
        canvas.drawText("" + scaleMax, labelWidth / 2, gridLine7 - textAscent / 2, labelPaint);
        canvas.drawText("" + scaleMax * 4/ 3, labelWidth / 2, gridLine6 - textAscent / 2, labelPaint);
        // The percentage labels run from 0% at the fifth line up to 100% at the first.
        canvas.drawText("0%", labelWidth / 2, gridLine5 - textAscent / 2, labelPaint);
        canvas.drawText("25%", labelWidth / 2, gridLine4 - textAscent / 2, labelPaint);
        canvas.drawText("50%", labelWidth / 2, gridLine3 - textAscent / 2, labelPaint);
        canvas.drawText("75%", labelWidth / 2, gridLine2 - textAscent / 2, labelPaint);
        canvas.drawText("100%", labelWidth / 2, gridLine1 - textAscent / 2, labelPaint);

        Path line1Path = new Path();
        Path line2Path = new Path();
        for (int i = 0; i < values.length; i++) {
            float point1_y;
            float point2_y;
            // A row whose four counts sum to zero gets no point, and the lines join its neighbours
            // directly.
            if (values[i][1] + values[i][2] + values[i][3] + values[i][4] != 0){
                float pointX = (int) (labelWidth + groupGap + barStrokeWidth * 1.5f + i * (barStrokeWidth * 4 + groupGap + innerGap * 2) + innerGap * 2 / 2);
                // The integer product is divided before becoming float. With a span of 200 px, a
                // numerator of 3 and a denominator of 4 give 150, placing the point on the 75%
                // line.
                point1_y = gridLine5 - values[i][1] * (gridLine5 - gridLine1) / values[i][0];
                // The second line uses bars two and three together over the same denominator.
                point2_y = gridLine5 - (values[i][3] + values[i][4]) * (gridLine5 - gridLine1) / values[i][0];

                // Both paths start at the first row with a point; later rows extend them with lineTo.
                if (line1Path.isEmpty()) {
                    line1Path.moveTo(pointX, point1_y);
                    line2Path.moveTo(pointX, point2_y);
                } else {
                    line1Path.lineTo(pointX, point1_y);
                    line2Path.lineTo(pointX, point2_y);
                }
                // Each point gets a 5 px radius dot, drawn as soon as it is computed.
                canvas.drawCircle(pointX, point1_y, 5, point1Paint);
                canvas.drawCircle(pointX, point2_y, 5, point2Paint);

            }
        }
        // The paths are drawn once after the loop. If no row has data, both paths are empty and
        // draw nothing.
        canvas.drawPath(line1Path, line1Paint);
        canvas.drawPath(line2Path, line2Paint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        widthMode = MeasureSpec.getMode(widthMeasureSpec);
        heightMode = MeasureSpec.getMode(heightMeasureSpec);
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);

        Rect labelRect = new Rect();
        // labelWidth is measured here too because groupGap depends on it before the first draw.
        labelPaint.getTextBounds("100%", 0, 4, labelRect);
        labelWidth = labelRect.width();
        if (widthMode == MeasureSpec.EXACTLY) {
            totalWidth = measuredWidth;
            // After the label column and each group's four strokes and two inner gaps are taken
            // out, the remaining width is split into rows + 1 gaps. Width 500, labelWidth 40,
            // stroke 10, innerGap 5 and six rows give (500 - 40 - 300) / 7 = 22.
            groupGap = (totalWidth - labelWidth - (barStrokeWidth * 4 + innerGap * 2) * values.length) / (values.length + 1);
        } else {
            totalWidth = labelWidth + groupGap + (barStrokeWidth * 4 + groupGap + innerGap * 2) * values.length;
        }
        // The computed width is applied only when the height is exact. Otherwise the size set by
        // super stands.
        if (heightMode == MeasureSpec.EXACTLY) {
            setMeasuredDimension(totalWidth, measuredHeight);
        }
    }
}
