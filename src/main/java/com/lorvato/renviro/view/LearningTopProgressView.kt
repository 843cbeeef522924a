package com.lorvato.renviro.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import display.DensityUtils

class LearningTopProgressView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr){
    private val paint:Paint

     /**
      * Only type 1 draws anything, a full-size fill in the fixed colour; other values leave the
      * view blank. Each assignment redraws.
      */
     var type=0

         set(value) {
             field=value
             invalidate()
         }

    init {
        DensityUtils.spToPx(2)
        paint= Paint()
        paint.setColor(Color.parseColor("#F0F0F3"))
    }

    /**
     * The older learning screen's counts of words left to review, learn and summarize: the bar is
     * filled while any is left.
     */
    fun setProgress(review: Int, study: Int, summary: Int) {
        type = if (review + study + summary > 0) 1 else 0
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        when(type){
            1->{
                canvas.drawRect(0f,0f,width.toFloat(),height.toFloat(),paint)
            }
        }
    }
}
