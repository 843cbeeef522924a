/*
 * A FrameLayout that paints a filled dot near its top-right corner, after drawing its children,
 * while showRed is true. The dot's size, color and offsets come from XML attributes, and so does
 * the starting value of showRed.
 */
package com.lorvato.renviro.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.widget.FrameLayout
import display.DensityUtils

/**
 * 带红点的容器
 */
class RedPointContainer@JvmOverloads constructor(context: Context, attrs: AttributeSet?=null) : FrameLayout(
    context, attrs){
    /**
     * The setter redraws, so toggling it shows or hides the dot at once.
     */
    var showRed=false
        set(value) {
            field = value
            invalidate()
        }
    private val dotPaint: Paint
    private var offsetY=0f
    private var offsetX=0f
    private var dotSize=0f

    init {
        dotPaint = Paint()
        val textPaint=TextPaint()
        // Without XML attributes, showRed stays false and dotSize stays 0.
        if (null!=attrs){
            var ta=context.obtainStyledAttributes(attrs,com.lorvato.renviro.R.styleable.RedPointContainer)
            offsetY=ta.getDimension(4,0f)
            showRed=ta.getBoolean(0,true)
            offsetX=ta.getDimension(3,0f)
            dotSize=ta.getDimension(2,DensityUtils.dpToPx(8f))
            dotPaint.color=ta.getColor(1,Color.parseColor("#FF3737"))
            ta.recycle()
        }
        textPaint.setColor(Color.WHITE)
        textPaint.setTextSize(10.0f)
    }

    /**
     * Overridden instead of onDraw so the dot lands over the children. For example, a dotSize of
     * 16 px with zero offsets centers it at (measuredWidth - 8, 8), touching the top and right
     * edges.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        val finalDotSize =dotSize/2
        val finalLeftOffsetX=finalDotSize+offsetX
        val finalTopOffsetY=finalDotSize+offsetY

        if (showRed) {
            canvas.drawCircle(measuredWidth-finalLeftOffsetX, finalTopOffsetY, finalDotSize, dotPaint)
        }
    }

}
