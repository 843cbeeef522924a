/*
 * Draws a two-way bar chart from fixed arrays. For each date index, a score bar rises above a
 * centred date label and a count bar hangs below it. onMeasure derives all layout state from the
 * data and the measured height: the scales, chartLeft, chartMidY, topY and bottomY, and both axis
 * lengths. onDraw only reads that state, so a measure pass must come first. The series with the
 * larger maximum gets the rounded axisTop as its scale and the other gets axisStep. The midline
 * then splits the height in the ratio scoreScale : countScale.
 */
package com.lorvato.renviro.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorvato.renviro.R;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;

public class TwoWayBarChartView extends View {

    /**
     * 条形的横坐标起始点，由左侧文字宽度、间距和线宽确定
     */
    public int chartLeft;
    /**
     * 字符串行高
     */
    public int textHeight;

    /**
     * 上半部分竖线靠近中间一端的y坐标，也是上方条形绘制的起点。
     */
    public int topY;
    /**
     * 下半部分竖线靠近中间一端的y坐标，同理用于下方条形绘制的起点
     */
    public int bottomY;
    /**
     * 中间绘制日期的位置，作为上下两部分的分界线
     */
    public int chartMidY;
    /**
     * 顶部竖线绘制的长度
     */
    public int topAxisLength;
    /**
     * 底部竖线绘制的长度
     */
    public int bottomAxisLength;
    public int viewWidth;
    public int viewHeight;

    public int widthSize;
    public int heightMode;
    public int widthMode;

    public Paint firstPaint;
    public Paint secondPaint;
    public Paint thirdPaint;
    public Paint centerTextPaint;
    public Paint leftTextPaint;

    /**
     * 条形颜色
     */
    public final int firstColor;
    /**
     * secondColor paints the count bars, thirdColor the score bars and firstColor the full-length
     * guide tracks.
     */
    public final int secondColor;
    public final int thirdColor;

    /**
     * strokeWidth is read as a dimension from styled attribute index 5. It is the bar thickness,
     * and strokeWidth / 2 is the inset that keeps round caps inside the view's top and bottom
     * edges.
     */
    public final int strokeWidth;
    /**
     * 左侧文字与条形起始点之间的间距
     */
    public final int labelMargin = 35;
    /**
     * 每一天条形之间的间隔
     */
    public final int dayStep = 90;

    public final int textColor;
    public final int textSize;

    /**
     * Upper series. onDraw indexes scores, counts and dates with the same i up to dates.length, so
     * all three arrays must have the same length.
     */
    public final Integer[] scores = {95, 100, 77, 83, 99, 56, 100, 86, 74, 88, 66, 91, 82};

    /**
     * Lower series. A count of 0 draws no bar for that day.
     */
    public final Integer[] counts = {0, 85, 89, 135, 122, 133, 219, 256, 235, 210, 320, 310, 330};

    /**
     * Each date is drawn as its month and day in the middle band.
     */
    public final LocalDate[] dates = {
            LocalDate.parse("2021-12-01"),
            LocalDate.parse("2021-12-02"),
            LocalDate.parse("2021-12-03"),
            LocalDate.parse("2021-12-04"),
            LocalDate.parse("2021-12-05"),
            LocalDate.parse("2021-12-06"),
            LocalDate.parse("2021-12-07"),
            LocalDate.parse("2021-12-08"),
            LocalDate.parse("2021-12-09"),
            LocalDate.parse("2021-12-10"),
            LocalDate.parse("2021-12-11"),
            LocalDate.parse("2021-12-12"),
            LocalDate.parse("2021-12-13")
    };

    /**
     * 上下两组数据各自的最大值
     */
    public int maxScore;
    public int maxCount;

    /**
     * 代表最大最小的值，用于跟0，1/4Y，1/2Y，3/4Y，Y作比较
     */
    public int axisMax;
    /**
     * axisMin holds the smaller of the two series maxima, and axisMax the larger.
     */
    public int axisMin;
    /**
     * 代表各种分数的上限值
     */
    public int axisTop;
    /**
     * 数值较小一侧的刻度上限
     */
    public int axisStep;
    /**
     * 顶部部分的顶部具体分数值
     */
    public int scoreScale;
    /**
     * 底部部分的底部具体分数值
     */
    public int countScale;


    public TwoWayBarChartView(Context context) {
        this(context, null);
    }

    public TwoWayBarChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoWayBarChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by position in the styleable array: colors at 0 to 3, text size at 4
        // and stroke width at 5. The array is recycled once all six are read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TwoWayBarChartView);
        firstColor = typedArray.getColor(0, 0);
        secondColor = typedArray.getColor(1, 0);
        thirdColor = typedArray.getColor(2, 0);
        strokeWidth = (int) typedArray.getDimension(5, 0);
        textColor = typedArray.getColor(3, 0);
        textSize = typedArray.getDimensionPixelSize(4, 0);
        typedArray.recycle();

        // Paints are built only after the final colour, size and stroke fields are assigned,
        // because getPaints reads them.
        getPaints();
    }

    /**
     * The three stroke paints differ only in colour and use round caps. centerTextPaint centres
     * text on the given x.
     */
    private void getPaints() {
        firstPaint = new Paint();
        firstPaint.setAntiAlias(true);
        firstPaint.setColor(firstColor);
        firstPaint.setStrokeWidth(strokeWidth);
        firstPaint.setStrokeCap(Paint.Cap.ROUND);

        secondPaint = new Paint();
        secondPaint.setAntiAlias(true);
        secondPaint.setColor(secondColor);
        secondPaint.setStrokeWidth(strokeWidth);
        secondPaint.setStrokeCap(Paint.Cap.ROUND);

        thirdPaint = new Paint();
        thirdPaint.setAntiAlias(true);
        thirdPaint.setColor(thirdColor);
        thirdPaint.setStrokeWidth(strokeWidth);
        thirdPaint.setStrokeCap(Paint.Cap.ROUND);

        centerTextPaint = new Paint();
        centerTextPaint.setAntiAlias(true);
        centerTextPaint.setColor(textColor);
        centerTextPaint.setTextSize(textSize);
        centerTextPaint.setTextAlign(Paint.Align.CENTER);

        leftTextPaint = new Paint();
        leftTextPaint.setAntiAlias(true);
        leftTextPaint.setColor(textColor);
        leftTextPaint.setTextSize(textSize);
        leftTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Draws in three passes: tracks and bars per date, then dates centred on chartMidY, then
        // the left column. The left labels are centred at x = (chartLeft - labelMargin -
        // strokeWidth / 2) / 2, which is half the "9999" width. They show each scale at its outer
        // end and half of it at the track's midpoint.
        super.onDraw(canvas);

        //画上下两排条形
        for (int i = 0; i < dates.length; i++) {
            //单独画了两个起点和终点，用于确定条形图所在的范围
            canvas.drawLine(chartLeft + dayStep * i, topY, chartLeft + dayStep * i, strokeWidth / 2, firstPaint);
            // Guide tracks run from topY up to the top inset and from bottomY down to the bottom
            // inset. Each bar is then drawn over its track.
            canvas.drawLine(chartLeft + dayStep * i, bottomY, chartLeft + dayStep * i, getHeight() - strokeWidth / 2, firstPaint);
            /*
             * y轴起始点为topY和bottomY，也就是两根竖线靠近中间的一端。同时使用数值占比乘以竖线的长度来
             * 表示数值在竖线上对应的位置，从而实现上下两部分的不同占比值。
             */
            canvas.drawLine(chartLeft + dayStep * i, topY, chartLeft + dayStep * i,
                    topY - ((float) scores[i] / (float) scoreScale) * topAxisLength, thirdPaint);
            if (counts[i] != 0) {
                // The bar length is value / scale times the axis length. For example, count 330
                // with countScale 400 fills 82.5% of bottomAxisLength.
                canvas.drawLine(chartLeft + dayStep * i, bottomY, chartLeft + dayStep * i, bottomY +
                        ((float) counts[i] / (float) countScale) * bottomAxisLength, secondPaint);
            }
        }

        //画中间的日期
        for (int i = 0; i < dates.length; i++) {
            String dateStr = dates[i].toString();
            // LocalDate.toString gives yyyy-MM-dd, and substring(5) drops the year and dash,
            // leaving MM-dd.
            dateStr = dateStr.substring(5);
            //基线为中线位置加字符串高度的一半。
            canvas.drawText(dateStr, chartLeft + dayStep * i, chartMidY + textHeight / 2, centerTextPaint);
        }

        //画顶部竖线左边的文本"学习"
        canvas.drawText("学习",
                (chartLeft - labelMargin - strokeWidth / 2) / 2,
                textHeight / 2 + (topY + strokeWidth / 2), centerTextPaint);
        //分数的最大值
        canvas.drawText("" + scoreScale,
                (chartLeft - labelMargin - strokeWidth / 2) / 2,
                textHeight / 2 + strokeWidth / 2, centerTextPaint);
        //分数的半高度值
        canvas.drawText("" + (scoreScale / 2),
                (chartLeft - labelMargin - strokeWidth / 2) / 2,
                textHeight / 2 + strokeWidth / 2 + topAxisLength / 2, centerTextPaint);
        //底部复习文本
        canvas.drawText("复习",
                (chartLeft - labelMargin - strokeWidth / 2) / 2,
                textHeight / 2 + (bottomY - strokeWidth / 2), centerTextPaint);
        //最大值
        canvas.drawText("" + countScale,
                (chartLeft - labelMargin - strokeWidth / 2) / 2,
                textHeight / 2 + getHeight() - strokeWidth / 2, centerTextPaint);
        //半高度
        canvas.drawText("" + (countScale / 2),
                (chartLeft - labelMargin - strokeWidth / 2) / 2,
                textHeight / 2 + getHeight() - strokeWidth / 2 - bottomAxisLength / 2,
                centerTextPaint);

        //步长
        if (axisMin <= axisTop / 4) {
            // Picks axisStep by which quarter of axisTop axisMin falls in. With the sample data,
            // axisMin 100 equals axisTop / 4 = 100, so this first branch gives 200.
            axisStep = axisTop / 2;
        } else if (axisTop / 4 < axisMin && axisMin < axisTop / 2) {
            axisStep = axisTop * 3 / 4;
        } else if (axisTop / 2 < axisMin && axisMin < axisTop * 3 / 4) {
            axisStep = axisTop;
        } else if (axisTop * 3 / 4 < axisMin && axisMin < axisTop) {
            axisStep = axisTop * 5 / 4;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets the default measured size, so getMeasuredHeight below already has a
        // value.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Collections.max throws on an empty list. The arrays here are non-empty literals.
        maxScore = Collections.max(Arrays.asList(scores));
        maxCount = Collections.max(Arrays.asList(counts));

        // When the maxima tie, counts are treated as the larger side.
        if (maxScore <= maxCount) {
            axisMax = maxCount;
            axisMin = maxScore;
        } else {
            axisMax = maxScore;
            axisMin = maxCount;
        }

        // Rounds the larger maximum up to the next step of its magnitude, using integer division
        // before ceil. For example, 330 / 100 = 3, plus 1, times 100 gives 400. A maximum of 77
        // gives 80, and anything up to 10 gives 20.
        if (axisMax <= 10) {
            axisTop = 20;
        } else if (axisMax > 10 && axisMax <= 100) {
            axisTop = 10 * (((int) Math.ceil(axisMax / 10)) + 1);
        } else if (axisMax > 100 && axisMax <= 1000) {
            axisTop = 100 * (((int) Math.ceil(axisMax / 100)) + 1);
        } else {
            axisTop = 1000 * (((int) Math.ceil(axisMax / 1000)) + 1);
        }

        // Scales the smaller side to the next quarter step above axisMin, from half of axisTop up
        // to five quarters of it. With axisMin 100 and axisTop 400, the result is 200.
        if (axisMin <= axisTop / 4) {
            axisStep = axisTop / 2;
        } else if (axisTop / 4 < axisMin && axisMin <= axisTop / 2) {
            axisStep = axisTop * 3 / 4;
        } else if (axisTop / 2 < axisMin && axisMin <= axisTop * 3 / 4) {
            axisStep = axisTop;
        } else if (axisTop * 3 / 4 < axisMin && axisMin < axisTop) {
            axisStep = axisTop * 5 / 4;
        }

        // With the sample data, scoreScale becomes 200 and countScale 400.
        if (maxScore <= maxCount) {
            //调整上下两部分的刻度上限
            scoreScale = axisStep;
            countScale = axisTop;
        } else {
            //调整上下两部分的刻度上限
            scoreScale = axisTop;
            countScale = axisStep;
        }
        Rect bounds = new Rect();
        // The bounds of "9999" give both the left label column width and the text height, so
        // labels of up to four digits fit.
        centerTextPaint.getTextBounds("9999", 0, 4, bounds);

        //根据左侧文字的宽度确定条形的横坐标起始点
        chartLeft = labelMargin + bounds.width() + strokeWidth / 2;
        //确定中间文字的y坐标，同时确定上下条形图的两个顶点的y坐标
        chartMidY = (int) ((float) scoreScale / (float) (scoreScale + countScale) * getMeasuredHeight());
        // chartMidY, computed above, sits at the top side's share of the height. With scales 200
        // and 400 and a measured height of 600, it is 200, one third of the way down.
        textHeight = bounds.height();
        // The ends of the two tracks stay half a text height, half a stroke and 10 px away from
        // the midline, so bar caps clear the date labels.
        topY = chartMidY - textHeight / 2 - strokeWidth / 2 - 10;
        bottomY = chartMidY + textHeight / 2 + strokeWidth / 2 + 10;
        // topAxisLength runs from the top inset to topY, and bottomAxisLength from bottomY to the
        // bottom inset. The bar scaling multiplies by these lengths.
        topAxisLength = topY - strokeWidth / 2;
        bottomAxisLength = getMeasuredHeight() - strokeWidth / 2 - bottomY;

        // setMeasuredDimension is called again only when both specs are EXACTLY. Otherwise super's
        // size stands, and viewWidth or viewHeight take getWidth or getHeight, which are 0 before
        // the first layout.
        widthMode = MeasureSpec.getMode(widthMeasureSpec);
        heightMode = MeasureSpec.getMode(heightMeasureSpec);
        widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            viewWidth = widthSize;
            if (heightMode == MeasureSpec.EXACTLY) {
                viewHeight = heightSize;
                getMeasuredWidth();
                setMeasuredDimension(viewWidth, viewHeight);
            } else {
                viewHeight = getHeight();
            }
        } else {
            viewWidth = getWidth();
        }

    }

}
