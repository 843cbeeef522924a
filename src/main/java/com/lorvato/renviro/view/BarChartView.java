/*
 * Draws a vertical bar chart with one column per label, each column being a full-height track, a
 * bar for the total value and a bar for the accomplished value painted over it. The left edge has
 * five value labels, and the category labels sit under the columns. The constructor reads colors,
 * stroke width and text size from styled attributes once and builds every paint from them. Each
 * onDraw recomputes all layout fields from the current size and data, so the setters only swap
 * arrays. totalValues and accomplishedValues must be at least as long as labels, and labels needs
 * at least two entries.
 */
package com.lorvato.renviro.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorvato.renviro.R;

import java.util.Arrays;
import java.util.Collections;

public class BarChartView extends View {
    public int measuredWidth;
    public int widthMode;
    public int heightMode;

    public int layoutWidth;
    public int maxValue;

    public int columnStartX;
    public int columnSpacing;

    public int bottomY;
    public int quarterY;
    public int halfY;
    public int threeQuarterY;

    public int textAscent;
    public int labelWidth;
    public int firstLabelWidth;

    public final int textSize;
    public final int textColor;
    /**
     * Added to the number width to form the left margin; two thirds of it also shift the value
     * labels' right edge left of the first column.
     */
    public final int labelInset = 35;
    public final int strokeWidth;
    public final int prefixColor;
    public final int suffixColor;
    public final int rootColor;

    public int halfStroke;
    public int scaleMax;

    public Paint gridPaint;
    public Paint labelPaint;
    public Paint totalPaint;
    public Paint accomplishedPaint;

    public TextPaint textPaint;

    public String[] labels = { "前缀", "后缀", "词根", "其他" };
    public Integer[] totalValues = new Integer[] { 500, 300, 4000, 2000 };
    public Integer[] accomplishedValues = new Integer[] { 500, 300, 1000, 0 };

    public BarChartView(Context context) {
        this(context, null);
    }

    public BarChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by position in the styleable array, and any that are unset fall back
        // to 0, which gives a transparent color or a zero size.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BarChartView);
        prefixColor = typedArray.getColor(0, 0);
        suffixColor = typedArray.getColor(1, 0);
        rootColor = typedArray.getColor(2, 0);
        strokeWidth = (int) typedArray.getDimension(5, 0);
        textColor = typedArray.getColor(3, 0);
        textSize = typedArray.getDimensionPixelSize(4, 0);
        // Recycling must come after the last read from the array.
        typedArray.recycle();
        getPaints();
    }

    /**
     * All three line paints share the stroke width and round caps, so every line end bulges half a
     * stroke past its endpoint; the halfStroke offsets in onDraw make room for that.
     */
    private void getPaints() {
        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(prefixColor);
        gridPaint.setStrokeWidth(strokeWidth);
        gridPaint.setStrokeCap(Paint.Cap.ROUND);

        totalPaint = new Paint();
        totalPaint.setAntiAlias(true);
        totalPaint.setColor(suffixColor);
        totalPaint.setStrokeWidth(strokeWidth);
        totalPaint.setStrokeCap(Paint.Cap.ROUND);

        accomplishedPaint = new Paint();
        accomplishedPaint.setAntiAlias(true);
        accomplishedPaint.setColor(rootColor);
        accomplishedPaint.setStrokeWidth(strokeWidth);
        accomplishedPaint.setStrokeCap(Paint.Cap.ROUND);

        // Right-aligned, so the x given to drawText is where each value label ends.
        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(textColor);
        labelPaint.setTextSize(textSize);
        labelPaint.setTextAlign(Paint.Align.RIGHT);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
    }
    @Override
    public final void onDraw(Canvas canvas) {
        // The scale follows the largest total only. An empty array makes Collections.max throw.
        // Accomplished values above the scale run past the top.
        maxValue = Collections.max(Arrays.asList(totalValues));

        // The division is on ints before Math.ceil, so the scale is maxValue cut to its leading
        // digit plus one step: 4000 gives 5000, 350 gives 400, 60 gives 70. Above 10000 the step
        // stays 1000.
        if (maxValue <= 10) {
            // Any maximum up to 10, zero and negatives included, gets the fixed scale 20.
            scaleMax = (int) 10 * 2;
        } else if (maxValue > 10 && maxValue <= 100) {
            scaleMax = (int) Math.ceil(maxValue / 10) * 10 + 10;
        } else if (maxValue > 100 && maxValue <= 1000){
            scaleMax = (int) Math.ceil(maxValue / 100) * 100 + 100;
        } else {
            scaleMax = (int) Math.ceil(maxValue / 1000) * 1000 + 1000;
        }

        Rect rect = new Rect();
        labelPaint.getTextBounds(String.valueOf(maxValue), 0, String.valueOf(maxValue).length(), rect);
        labelWidth = rect.width() + labelInset;
        // Font ascent is negative, so it is negated here to get a positive text height in pixels.
        textAscent = -labelPaint.getFontMetricsInt().ascent;

        Rect textBounds = new Rect();
        labelPaint.getTextBounds(labels[0], 0, labels[0].length(), textBounds);
        firstLabelWidth = textBounds.width();
        Rect rectSp = new Rect();
        labelPaint.getTextBounds("单", 0, 1, rectSp);
        // At one and a half widths of that character, a layout line holds about one such
        // character, so labels wrap into a vertical stack under each column.
        layoutWidth = rectSp.width() * 3 / 2;

        // This leaves room under the plot for the stacked labels. Example: with height 600, first
        // label width 60 and stroke 20, bottomY is 600 - 60 - 10 - 30 = 510.
        bottomY = getHeight() - firstLabelWidth  - strokeWidth / 2 - 30;
        halfStroke = strokeWidth / 2;
        // The span from bottomY up to halfStroke is split in quarters with integer division. With
        // bottomY 510 and halfStroke 10 the span is 500, giving 385, 260 and 135.
        quarterY = bottomY - (bottomY - halfStroke) / 4;
        halfY = bottomY - (bottomY - halfStroke) / 2;
        threeQuarterY = bottomY - (bottomY - halfStroke) * 3 / 4;

        columnStartX = halfStroke + labelWidth;
        // The remaining width is divided into labels.length - 1 gaps. Example: width 400,
        // labelWidth 60, stroke 20 gives (400 - 60 - 20 - 10) / 3 = 103.
        columnSpacing = (getWidth() - labelWidth - strokeWidth - 10) / ((labels.length) - 1);

        for (int i = 0; i < labels.length; i++) {
            canvas.drawLine(columnStartX + i * columnSpacing, bottomY, columnStartX + i * columnSpacing, halfStroke, gridPaint);//画出四个竖线
            if (totalValues[i] != 0) {
                // The float cast keeps the ratio fractional. Total 4000 on scale 5000 over a 500
                // px span gives a 400 px bar. Entries equal to zero draw no bar.
                canvas.drawLine(columnStartX + i * columnSpacing, bottomY, columnStartX + i * columnSpacing, bottomY - (float)totalValues[i] / scaleMax * (bottomY - halfStroke), totalPaint);
            }
            // Drawn after the total bar so the accomplished part shows on top of it.
            if (accomplishedValues[i] != 0) {
                canvas.drawLine(columnStartX + i * columnSpacing, bottomY, columnStartX + i * columnSpacing, bottomY - (float)accomplishedValues[i] / scaleMax * (bottomY - halfStroke), accomplishedPaint);
            }
        }

        // A baseline at textAscent puts the top label's upper edge at y 0; the middle labels add
        // half the ascent so they center on their quarter lines.
        canvas.drawText(String.valueOf(scaleMax), labelWidth - labelInset * 2 / 3, textAscent, labelPaint);
        canvas.drawText(String.valueOf(scaleMax * 3 / 4), labelWidth - labelInset * 2/ 3, threeQuarterY + textAscent / 2, labelPaint);
        canvas.drawText(String.valueOf(scaleMax / 2), labelWidth - labelInset * 2 / 3, halfY + textAscent / 2, labelPaint);
        canvas.drawText(String.valueOf(scaleMax / 4), labelWidth - labelInset * 2 / 3, quarterY + textAscent / 2, labelPaint);
        canvas.drawText("0", labelWidth - labelInset * 2 / 3, bottomY + strokeWidth / 2, labelPaint);
        // Moves the origin so the first label box is centered under the first column just below
        // the plot. The translation stays in effect for the rest of this draw.
        canvas.translate(columnStartX - layoutWidth / 2, bottomY + strokeWidth / 2 + textAscent / 2);

        for (int i = 0; i < labels.length; i++) {
            // A line spacing multiplier of 0.92 pulls the wrapped lines slightly closer together.
            StaticLayout staticLayout = new StaticLayout(labels[i], textPaint, layoutWidth, Layout.Alignment.ALIGN_CENTER, 0.92f, 0, false);
            if (i != 0) {
                // Translations add up, so every later label lands one column spacing to the right
                // of the previous one.
                canvas.translate(columnSpacing, 0);
            }
            staticLayout.draw(canvas);
        }
        super.onDraw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size from super stands unless both dimensions are exact, in which case the given
        // sizes are set directly.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        widthMode = MeasureSpec.getMode(widthMeasureSpec);
        heightMode = MeasureSpec.getMode(heightMeasureSpec);
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            setMeasuredDimension(measuredWidth, measuredHeight);
        }
    }

    /**
     * The array is stored as given, and no redraw is requested, so the new values appear on the
     * next draw.
     */
    public void setColumnTotalValue(Integer[] columnValueArray) {
        this.totalValues = columnValueArray;
    }

    public void setColumnAccomplishedValue(Integer[] columnValueArray) {
        this.accomplishedValues = columnValueArray;
    }

    public void setClm_name(String[] labels) {
        this.labels = labels;
    }
}
