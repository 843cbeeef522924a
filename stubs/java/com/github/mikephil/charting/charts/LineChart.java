// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not on Maven Central): a line
// chart view. It draws the axes' labels and grid lines over the range they are given (or the data's),
// each data set as a line with a circle at each point, the values where asked, and the no-data text
// while there is no data. Touch, drag and zoom are kept as settings; the chart does not scroll.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends View {
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String noDataText = "No chart data available.";
    private Description description;
    private LineData data;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDrawGridBackground(boolean draw) {
        drawGridBackground = draw;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextSize(dp(xAxis.getTextSize()));
        if (data == null || data.getDataSets().isEmpty()) {
            paint.setColor(0xFF888888);
            canvas.drawText(noDataText, dp(8), getHeight() / 2f, paint);
            return;
        }
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        xMin = xAxis.minimumOr(xMin == Float.MAX_VALUE ? 0 : xMin);
        xMax = xAxis.maximumOr(xMax == -Float.MAX_VALUE ? 1 : xMax);
        yMin = axisLeft.minimumOr(yMin == Float.MAX_VALUE ? 0 : yMin);
        yMax = axisLeft.maximumOr(yMax == -Float.MAX_VALUE ? 1 : yMax);
        float left = dp(36), right = getWidth() - dp(12), top = dp(12), bottom = getHeight() - dp(24);
        float xSpan = xMax - xMin == 0 ? 1 : xMax - xMin;
        float ySpan = yMax - yMin == 0 ? 1 : yMax - yMin;
        // the grid and labels of both axes
        paint.setStrokeWidth(1);
        for (int i = 0; i <= 4 && axisLeft.isEnabled(); i++) {
            float value = yMin + ySpan * i / 4;
            float y = bottom - (bottom - top) * i / 4;
            paint.setColor(0xFFE0E0E0);
            if (axisLeft.isDrawGridLinesEnabled()) canvas.drawLine(left, y, right, y, paint);
            paint.setColor(axisLeft.getTextColor());
            canvas.drawText(axisLeft.format(value), 0, y, paint);
        }
        int labels = Math.max(1, xAxis.getLabelCount() - 1);
        for (int i = 0; i <= labels && xAxis.isEnabled(); i++) {
            float value = xMin + xSpan * i / labels;
            float x = left + (right - left) * i / labels;
            paint.setColor(0xFFE0E0E0);
            if (xAxis.isDrawGridLinesEnabled()) canvas.drawLine(x, top, x, bottom, paint);
            paint.setColor(xAxis.getTextColor());
            float labelY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? getHeight() - dp(6) : dp(10);
            canvas.drawText(xAxis.format(value), x - dp(8), labelY, paint);
        }
        // the lines, their points and values
        for (LineDataSet set : data.getDataSets()) {
            float lastX = 0, lastY = 0;
            boolean first = true;
            for (Entry e : set.getEntries()) {
                float x = left + (right - left) * (e.getX() - xMin) / xSpan;
                float y = bottom - (bottom - top) * (e.getY() - yMin) / ySpan;
                paint.setColor(set.getColor());
                paint.setStrokeWidth(dp(set.getLineWidth()));
                if (!first) canvas.drawLine(lastX, lastY, x, y, paint);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
                if (set.isDrawValuesEnabled()) canvas.drawText(String.valueOf(e.getY()), x, y - dp(6), paint);
                lastX = x;
                lastY = y;
                first = false;
            }
        }
        if (description != null && description.isEnabled()) {
            paint.setColor(description.getTextColor());
            canvas.drawText(description.getText(), right - paint.measureText(description.getText()), bottom - dp(4), paint);
        }
    }
}
