/*
 * Draws a soft black shadow under its image. A transparent paint with a shadow layer (radius 10,
 * offset 1 px right and down) fills the view's measured bounds, and then the image is drawn on
 * top.
 */
package com.lorvato.renviro.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 自带阴影的ImageView
 */

public class ShadowImageView extends AppCompatImageView{
    public Paint shadowPaint;
    public RectF shadowRect;
    /**
     * Only the constructors used for XML inflation exist, so this view cannot be built from a
     * Context alone.
     */
    public ShadowImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ShadowImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowRect = new RectF();


        shadowPaint.setColor(Color.TRANSPARENT);
        shadowPaint.setShadowLayer(10f,1f,1f,Color.BLACK);
    }

    @Override
    public void onDraw(Canvas canvas) {
        shadowRect.set(0,0,getMeasuredWidth(),getMeasuredHeight());
        canvas.drawRect(shadowRect,shadowPaint);
        // Calling super last keeps the image above the shadow.
        super.onDraw(canvas);
    }
}
