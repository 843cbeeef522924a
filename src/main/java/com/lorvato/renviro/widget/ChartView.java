package com.lorvato.renviro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The oldest home tab's word-type chart: for each of the five word types a bar of the words learnt
 * (in the left color) with the words answered wrong at its foot (in the bottom color), on a scale of
 * 0 to 100 units, the type's name below and a base line.
 */
public class ChartView extends View {
    private static final String[] TYPES = {"前后缀", "词根", "发音", "谐音", "合成"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int leftColor = Color.LTGRAY;
    private int leftColorBottom = Color.GRAY;
    private int lineColor = Color.GRAY;
    private List<Float> totals = new ArrayList<>();
    private List<Float> errors = new ArrayList<>();

    public ChartView(Context context) {
        super(context);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLefrColorBottom(int color) {
        leftColorBottom = color;
    }

    public void setLeftColor(int color) {
        leftColor = color;
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    public void setData(List<Float> totals, List<Float> errors) {
        this.totals = totals;
        this.errors = errors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float bottom = getHeight() - 20 * density;
        float column = getWidth() / (float) TYPES.length;
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < TYPES.length; i++) {
            float center = column * i + column / 2;
            float half = column / 4;
            float total = i < totals.size() ? totals.get(i) : 0f;
            float error = i < errors.size() ? errors.get(i) : 0f;
            paint.setColor(leftColor);
            canvas.drawRect(center - half, bottom - bottom * Math.min(total, 100f) / 100f, center + half, bottom, paint);
            paint.setColor(leftColorBottom);
            canvas.drawRect(center - half, bottom - bottom * Math.min(error, 100f) / 100f, center + half, bottom, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(TYPES[i], center, getHeight() - 4 * density, paint);
        }
        paint.setColor(lineColor);
        canvas.drawLine(0, bottom, getWidth(), bottom, paint);
    }
}
