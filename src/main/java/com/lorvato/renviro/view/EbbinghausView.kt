package com.lorvato.renviro.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.lorvato.renviro.R
import kotlin.math.roundToInt
import display.ScreenUtil
import app.log2.Logger
import app.log2.TodayDate
import app.config.isMidnightBoundaryEnabled
import java.time.LocalDate
import java.time.LocalTime
import java.time.temporal.ChronoUnit
import kotlin.math.abs
import kotlin.math.ceil

class EbbinghausView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * onDraw bounds what it paints with these screen sizes, not with the view's own size.
     */
    val screenWidth = ScreenUtil.getScreenWidth(context)
    val screenHeight = ScreenUtil.getScreenHeight(context)
    /**
     * onDraw reads index 0 of each row as the list label and index 2 as an ISO date, which it
     * measures from previousWord.
     */
    val rows:Array<Array<String>> = arrayOf()
    val previousWord=""
    fun setListener(ls: Listener?){

    }
    //标签颜色
    private var labelColor: Int=0
    //网格线颜色
    private var gridColor: Int=0
    //已经复习的单词颜色
    private var doneColor =  0
    //还未学习的单词颜色
    private var todoColor = 0
    //高亮的单元格颜色
    private var highlightColor  = 0
    //单元格文字颜色
    private var accentColor = 0
    //默认文字大小
    private var textSize = 0
    /**
     * Text size of the glyph inside each cell, kept apart from textSize, which the label paints
     * use.
     */
    private var accentTextSize = 0
    private var strokeWidth = 0
    /**
     * Side of one grid square in pixels. Every grid, cell, label and tap position is a multiple of
     * it.
     */
    private var cellSize = 0
    /**
     * Insets each cell from its grid lines on both sides. onMeasure also multiplies it by 6 for
     * the header margins.
     */
    private var padding = 0
    private val gridPaint: Paint
    private val donePaint: Paint
    private val todoPaint: Paint
    private val highlightPaint: Paint
    private val backgroundPaint: Paint
    private val rightTextPaint: TextPaint
    private val leftTextPaint: TextPaint
    private val centerTextPaint: TextPaint
    init {
        // Values are read by their position in R.styleable.EbbinghausView. A missing attribute
        // gives 0, which is a transparent color or a zero size.
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.EbbinghausView)
        labelColor = typedArray.getColor(
            0,
            0
        )
        gridColor = typedArray.getColor(
            5,
            0
        )
        doneColor = typedArray.getColor(
            3,
            0
        )
        todoColor = typedArray.getColor(
            4,
            0
        )
        highlightColor = typedArray.getColor(
            2,
            0
        )
        accentColor = typedArray.getColor(
            9,
            0
        )
        textSize = typedArray.getDimension(
            1,
            0.0f
        ).toInt()
        accentTextSize = typedArray.getDimension(
            10,
            0.0f
        ).toInt()
        strokeWidth = typedArray.getDimension(
            6,
            0.0f
        ).toInt()
        cellSize = typedArray.getDimension(
            8,
            0.0f
        ).toInt()
        padding = typedArray.getDimension(
            7,
            0.0f
        ).toInt()
        // The TypedArray must be recycled once it has been read and can't be used afterwards.
        typedArray.recycle()
        //网格线
        gridPaint = Paint().apply {
            isAntiAlias = true
            color = gridColor
            // Inside apply, the bare name refers to the Paint's own property, so the view's field
            // is reached through this@EbbinghausView.
            strokeWidth = this@EbbinghausView.strokeWidth.toFloat()
            strokeCap = Paint.Cap.ROUND
        }
        //已复习的
        donePaint = Paint().apply {
            isAntiAlias = true
            color = doneColor
            style = Paint.Style.FILL
        }
        //未复习的
        todoPaint = Paint().apply {
            isAntiAlias = true
            color = todoColor
            style = Paint.Style.FILL
        }
        // 创建 Paint 对象用于绘制高亮显示
        highlightPaint = Paint().apply {
            isAntiAlias = true
            color = highlightColor
            style = Paint.Style.FILL
        }
        backgroundPaint = Paint().apply {
            isAntiAlias = true
            // The header bands are painted with this color to hide cells scrolled beneath them.
            color = context.getColor(R.color.freeze_background_color)
            style = Paint.Style.FILL
        }
        //日期
        rightTextPaint = TextPaint().apply {
            isAntiAlias = true
            color = labelColor
            textSize = this@EbbinghausView.textSize.toFloat()
            // This paint is only measured, in onMeasure, to size the left band. onDraw draws no
            // text with it.
            textAlign = Paint.Align.RIGHT
        }
        //列表名称
        leftTextPaint = TextPaint().apply {
            isAntiAlias = true
            color = labelColor
            textSize = this@EbbinghausView.textSize.toFloat()
            textAlign = Paint.Align.LEFT
        }
        //单元格文字
        centerTextPaint = TextPaint().apply {
            isAntiAlias = true
            color = accentColor
            textSize = this@EbbinghausView.accentTextSize.toFloat()
            textAlign = Paint.Align.CENTER
        }
    }


     companion object{
         /**
          * selectedIndex counts from 1: a value of n highlights the column at index n - 1, so the
          * first column starts out selected.
          */
         private const val START_INDEX = 1
         //格子数
         private const val CELL_COUNT = 100

         /**
          * Returns the signed number of days from start to end, read as ISO dates. A date three
          * days after start gives 3, and one three days before gives -3. Null, empty, equal or
          * unparsable input gives 0, and the parse exception is swallowed.
          */
         @JvmStatic
         fun daysBetween(start: String?, end: String?): Int {
             if (start.isNullOrEmpty() || end.isNullOrEmpty()) return 0
             if ((start.isEmpty() && end.isEmpty())) {
                 return 0
             }
             if ((start == end)) {
                 return 0
             }
             try {
                 return LocalDate.parse(start)
                     .until(LocalDate.parse(end), ChronoUnit.DAYS)
                     .toInt()
             } catch (e: Exception) {
             }
             return 0
         }
     }



    interface Listener {
        /** A list of the curve is chosen: its words and chart are loaded. */
        fun loadList(listNumber: Int)

        fun onChartSelected()
    }

    /**
     * Pixel position of the grid origin. onMeasure sets it to the header size, and each move keeps
     * it between the min and max offsets.
     */
    private var offsetX=0
    private var offsetY=0
    /**
     * Height of the sample date text, used to center the cell glyph and to shift each label onto
     * its column.
     */
    private var textHeight=0
    private var cellX=0

    private var selectedIndex = START_INDEX

    /**
     * Last pointer position, so each move applies only the change since the previous event.
     */
    private var lastTouchX=0f
    private var lastTouchY=0f
    private var deltaX=0f
    private var deltaY=0f

    /**
     * Compared at ACTION_UP to tell a tap from a drag.
     */
    private  var downTime=0L
    private  var upTime=0L
    private  var downX=0f
    private  var downY=0f
    private  var upX=0f
    private  var upY=0f

    /**
     * Paint order matters. Grid lines and cells come first, then the header bands cover whatever
     * has scrolled beneath them, then the labels, and the corner square last.
     */
    override fun onDraw(canvas: Canvas) {

        super.onDraw(canvas)
        //绘制网格线
        for (i in 0 until CELL_COUNT) {
            val y = (i * cellSize + offsetY)
            // Lines above maxOffsetY lie under the top band and are skipped.
            if (y <maxOffsetY || y > screenHeight) {
                continue
            }
            val startX = maxOffsetX.toFloat()
            val endX = screenWidth.toFloat()
            canvas.drawLine(startX, y.toFloat(), endX, y.toFloat(), gridPaint)
        }
        for (i in 0 until CELL_COUNT) {
            val x = (i * cellSize + offsetX)
            if (x  <maxOffsetX || x  > screenWidth) continue
            val startY = maxOffsetY.toFloat()
            val endY = screenHeight.toFloat()
            canvas.drawLine(x.toFloat(), startY, x.toFloat(), endY, gridPaint)
        }
        //绘制已掌握单词(单词,日期
        for (i in rows.indices) {
            //单元格占的宽度 有个padding的负数偏移
            val x = (offsetX +padding + i * cellSize)
            cellX = x
            // Columns at or left of the view's left edge, or at or beyond the screen width, are
            // not drawn.
            if (x <=0 || x >= screenWidth) continue
            // The first column sits at day 0. Each later one drops one cellSize per day between
            // previousWord and the row's date.
            val beginDate = (if (i == 0) 0 else daysBetween(previousWord, rows[i][2]))
            //单元格占的高度 有个padding的负数偏移
            val y = (offsetY+padding+ beginDate * cellSize)
            //绘制单元格（当前值）
            drawCell(canvas, cellX, y, if (i+1 ==selectedIndex) highlightPaint else donePaint, centerTextPaint)
        }
        //绘制之后所有的单词(待学习)
        for (i in 0 until CELL_COUNT - rows.size) {
            //单元格占的宽度
            val x = (offsetX+padding + (i + rows.size) * cellSize)
            cellX = x
            if (x <=0 ) continue
            // x grows with i, so once one column reaches the screen width every later one does
            // too, and the loop stops.
            if (x >= screenWidth) break
            //计算当前 单词-日期 的差值
            val beginDate = (if (rows.size == 0) {
                daysBetween(TodayDate.today().toString(), TodayDate.today().plusDays(i.toLong()).toString())
            } else {
                var date = TodayDate.today()
                daysBetween(previousWord,
                    date.plusDays(i.toLong()).toString()
                )
            })
            //单元格占的高度
            val y = offsetY +(padding+ (beginDate * cellSize))
            //绘制 计算当前高度（待学习）
            drawCell(canvas, cellX, y, if (i == selectedIndex-rows.size-1) highlightPaint else todoPaint, centerTextPaint)
        }
        //绘制背景
        canvas.drawRect(0f, 0f, maxOffsetX.toFloat(), contentHeight.toFloat(), backgroundPaint)
        canvas.drawRect(0f, 0f, contentWidth.toFloat(), maxOffsetY.toFloat(), backgroundPaint)
        //绘制边界线
        canvas.drawLine(maxOffsetX.toFloat(), 0f, maxOffsetX.toFloat(), contentHeight.toFloat(), gridPaint)
        canvas.drawLine(0f, maxOffsetY.toFloat(), contentWidth.toFloat(), maxOffsetY.toFloat(), gridPaint)
        //文字高度 和网格线一样要居中下
        Logger.logDebug("TotalDateNum: 0 ${rows.size}")
        for (i in  0 until rows.size){   //绘制 list名称
            val currentDate= rows[i][0]
            val path = Path()
            // The label is centered on its column. The path runs from just above the top band's
            // lower edge up to 0, so the text reads bottom to top.
            val startX = offsetX + (i* cellSize + textHeight/2+ cellSize/2)
            val startY = maxOffsetY.toFloat()-padding*3
            val y = 0f
            val endX = offsetX + (i* cellSize + textHeight/2+ cellSize/2)
            path.moveTo(startX.toFloat(), startY.toFloat())
            path.lineTo(endX.toFloat(), y)
            canvas.drawTextOnPath("List-$currentDate", path, 0f, 0f, leftTextPaint)
        }
        // Drawn last so the top-left corner, where both bands and the upward labels overlap, stays
        // blank.
        canvas.drawRect(0f, 0f, maxOffsetX.toFloat(), maxOffsetY.toFloat(), backgroundPaint)

    }

    /**
     * Because labels are drawn upright along a vertical path, a label's text width becomes the top
     * band's height. The left band is as wide as a sample date plus 6 paddings.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val rightTextBounds = Rect()
        rightTextPaint.getTextBounds("9999-99-99", 0, 10, rightTextBounds)
        val rightWidth  = rightTextBounds.width()
        // Each remeasure resets offsetX and offsetY to their maxima, which returns the chart to
        // its unscrolled position.
        offsetX = rightWidth + padding*6

        val leftTextBounds = Rect()
        leftTextPaint.getTextBounds("list-999", 0, 8, leftTextBounds)
        val leftWidth  = leftTextBounds.width()
        offsetY = leftWidth + padding*6

        textHeight= rightTextBounds.height()
        maxOffsetX=offsetX
        maxOffsetY=offsetY
        // The content spans 10 cells beyond the headers, plus one padding. For example, offsetX
        // 100, cellSize 50 and padding 4 give a contentWidth of 604.
        contentWidth=offsetX+cellSize*10+padding
        contentHeight=(offsetY+cellSize*10+padding)
        // getMeasuredWidth still holds what super.onMeasure set, because setMeasuredDimension
        // comes later. With the numbers above and a width of 400, minOffsetX is 100 - 604 + 400 =
        // -104, the furthest the origin can move left.
        minOffsetX=maxOffsetX-contentWidth+getMeasuredWidth()
        minOffsetY=maxOffsetY-contentHeight+getMeasuredHeight()
        Logger.logDebug("aaaTotalListNum: ${0}")
        setMeasuredDimension(contentWidth, contentHeight)
    }



    /**
     * Returns true for every event so the view keeps receiving the MOVE and UP events that follow
     * its DOWN.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when(event.action){
            MotionEvent.ACTION_DOWN->{
                lastTouchX = event.x
                downX=lastTouchX
                lastTouchY = event.y
                downY=lastTouchY
                downTime=event.eventTime
            }
            MotionEvent.ACTION_MOVE->{
                deltaX = event.x - lastTouchX
                deltaY = event.y - lastTouchY
                lastTouchX = event.x
                lastTouchY = event.y
                offsetX  += deltaX.toInt()
                //计算差值
                offsetY +=deltaY.toInt()
                // Max is checked before min, so if min exceeds max, min wins. From offsetX 100, a
                // 300 px drag to the left gives -200, which is clamped to -104.
                if (offsetY >maxOffsetY){
                    offsetY =maxOffsetY
                }
                if (offsetY <minOffsetY){
                    offsetY=minOffsetY
                }
                if (offsetX >maxOffsetX){
                    offsetX=maxOffsetX
                }
                if (offsetX <minOffsetX){
                    offsetX=minOffsetX
                }
                invalidate()
            }
            MotionEvent.ACTION_UP-> {
                upTime=event.eventTime
                upX = event.x
                upY=event.y
                // A tap lasts under 500 ms and moves under 10 px on each axis; anything else was a
                // drag.
                if((upTime-downTime)<500 &&abs((upX-downX).toDouble())<10
                    &&abs((upY-downY).toDouble())<10) {
                    //更换选择的
                    selectedIndex= ((ceil(((upX - offsetX) / cellSize).toDouble())).roundToInt())
                    // An out-of-range value is still stored but does not trigger a redraw.
                    if (selectedIndex > 0 && selectedIndex <= CELL_COUNT) {
                        invalidate()
                    }
                }
            }
        }
        return true
    }

    /**
     * The cell is a square of cellSize - 2 * padding with 8 px corners, and the glyph is drawn at
     * its center. For example, cellSize 50 and padding 4 give a 42 px square centered at startX +
     * 21. The baseline is lowered by half of textHeight.
     */
    private fun drawCell(canvas: Canvas, startX: Int, startY: Int, paint: Paint,textPaint: TextPaint) {
        val left = startX.toFloat()
        val top = startY.toFloat()
        val right = (startX + cellSize  - (padding * 2))
        val bottom = (startY + cellSize  - (padding * 2))
        // 绘制单元格背景
        canvas.drawRoundRect(left, top, right.toFloat(), bottom.toFloat(), 8f, 8f, paint)
        // 绘制文字
        val text = "学"
        val textX = startX - padding + cellSize / 2
        val textY = (startY - padding + cellSize / 2 + textHeight / 2)
        canvas.drawText(text, textX.toFloat(), textY.toFloat(), textPaint)
    }

    //内容的宽高
    private var contentWidth  = 0
    private var contentHeight = 0
    //X轴最大滑动范围
    private var maxOffsetX = 0
    //Y轴最大滑动范围
    private var maxOffsetY = 0
    //X轴最小滑动范围
    private var minOffsetX=0
    //Y轴最小滑动范围
    private var minOffsetY=0
}
