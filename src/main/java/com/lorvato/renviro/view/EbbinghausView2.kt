/*
 * Draws a scrollable schedule grid in which each column is one word list and each row is one
 * calendar day, marking learning days with "学" and review days with "复". setDate must run first:
 * it loads the book's intervals and records, keeps records whose column 1 is not "0", and derives
 * the list count, day count, row dates and column labels, then calls requestLayout. onMeasure
 * turns those counts into the content size and resets the scroll offsets to the header origin.
 * onDraw reads the same fields to paint recorded and projected cells, then covers the header
 * strips and writes date and list labels. onTouchEvent shifts the offsets on drag and reports a
 * tapped column to the listener.
 */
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
import app.config.isMidnightBoundaryEnabled
import com.quasalor.db.cmmon.entity.BookAlgorithm
import com.quasalor.db.app.tables.BookTable
import com.quasalor.db.book.BookDBManager
import com.quasalor.db.book.BookDataBase
import com.lorvato.renviro.R
import display.ScreenUtil.getScreenWidth
import display.ScreenUtil.getScreenHeight
import app.log2.Logger.logDebug
import app.log2.TodayDate.today
import java.time.LocalDate
import java.time.LocalTime
import java.time.temporal.ChronoUnit
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * The view is measured as large as its whole grid; dragging changes its own offset fields, which
 * onDraw adds to every cell position.
 */
class EbbinghausView2 @JvmOverloads constructor( // 1. 主构造
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Pixel offsets of the first column and first row; onMeasure sets them equal to originX and
     * originY, and dragging moves them between minScrollX/minScrollY and that origin.
     */
    private var scrollX = 0
    private var scrollY = 0
    private var textHeight = 0
    /**
     * Despite its name, holds the x coordinate of the column being drawn in onDraw, shared by the
     * learned and unlearned column loops.
     */
    private var rowY = 0
    private var dateStrings: List<String> = ArrayList() //日期本身
    /**
     * Top-left corner of the grid area, right of the date labels and below the list labels; also
     * the upper clamp for the scroll offsets.
     */
    private var originX = 0
    private var originY = 0
    /**
     * Lower clamps for the scroll offsets, negative when the grid is wider or taller than the
     * view, so the last column or row can be dragged into sight.
     */
    private var minScrollX = 0
    private var minScrollY = 0
    /**
     * Full pixel size of the grid plus ten spare cells in each direction, passed to
     * setMeasuredDimension.
     */
    private var contentWidth = 0
    private var contentHeight = 0
    private lateinit var paint_using: Paint
    /**
     * Column labels in display order: list numbers parsed from column 0 of each kept record,
     * followed by consecutive numbers for the lists not yet learned.
     */
    private val listNums = ArrayList<Int>() //list编号：1，2，3
    private var reviewStage = 0 //复习阶段
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private var interval1 = 0
    private var interval2 = 0
    private var interval3 = 0
    private var interval4 = 0
    private var interval5 = 0
    /**
     * Running sums of the five intervals, so index k holds the days from learning to review stage
     * k+1; intervals 1, 2, 4, 7, 15 give 1, 3, 7, 14, 29.
     */
    var cumulativeDays: IntArray = IntArray(0)
    /**
     * True when the book's database reports words learned today; unlearned lists then start from
     * tomorrow instead of today.
     */
    private var isStarted = false // 默认记录需求未满

    /* 每个单词的详细情况，从0开始计数
   依次是listNumber，report，learn，v1-5，revision_status，revision_count
   */
    private var totalWordNum = 0 //总词汇量
    private var learnedNum = 0 //总已经学习词汇
    /**
     * The code reads column 0 as the list number, 2 as the learn date, 3 to 7 as review dates that
     * may be empty, and 8 and 9 as status values compared in onDraw.
     */
    private var BookDateRecords: Array<Array<String>> =
        emptyArray() //详细的日期数据，从book的获取学习日期那里获取
    /**
     * One-based column index of the highlighted list; it starts at 1 and is changed by a tap.
     */
    private var chosenList = 1
    private var bookId = ""

    private var DailyNum = 0 //现定的每日背诵量
    /**
     * Rounded up, so a partial day's worth of words still counts as one list.
     */
    private var RemainderListNum = 0 //表格剩余的理论listNum数
    private val screenWidth: Int
    private val screenHeight: Int

    private var onListChosenListener: OnListChosenListener? = null
    /**
     * Kept records plus RemainderListNum; this is the column count.
     */
    private var TotalListNum = 0 //实际的listNum数

    private var StartDate = ""
    /**
     * Row count; each row is one day counted from StartDate, or from today when no record is kept.
     */
    private var TotalDateNum = 0 //表格的总天数

    private var dX = 0f
    private var dY = 0f
    /**
     * Down and up times and positions, compared on ACTION_UP to tell a tap from a drag.
     */
    private var downTime: Long = 0
    private var upTime: Long = 0
    private var downX = 0f
    private var downY = 0f
    private var upX = 0f
    private var upY = 0f
    private val linePaint: Paint //画线画笔
    private val reviewPaint: Paint //复习画笔
    private val futurePaint: Paint //待复习的画笔
    private val todayPaint: Paint //选中list的画笔
    private val backgroundPaint: Paint //背景画笔

    private val dateTextPaint: TextPaint //文字画笔
    private val listTextPaint: TextPaint //文字画笔
    private val numberTextPaint: TextPaint //文字画笔

    // 自定义属性值
    private var strokeWidth: Int = 0

    private var cellSize = 0 //格子宽高一样
    private var paddingInterval = 0 //格子之间的间距

    private var mTextColor: Int = 0
    private var mLineColor: Int = 0
    private var mFillColor: Int = 0
    private var mHighlightColor: Int = 0
    private var mTodayColor: Int = 0
    private var mLabelColor: Int = 0


    private var smallTextSize = 0
    private var largeTextSize = 0

    /**
     * Any attribute missing from XML keeps its field's initial zero, so a color becomes 0 and a
     * size becomes 0 pixels.
     */
    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.EbbinghausView)

        // 1. 获取自定义颜色属性
        mTextColor = typedArray.getColor(
            R.styleable.EbbinghausView_textColor,
            mTextColor // 提供一个默认值，防止 XML 中未定义
        )
        mLineColor = typedArray.getColor(
            R.styleable.EbbinghausView_lineColor,
            mLineColor // 提供一个默认值，防止 XML 中未定义
        )
        mFillColor = typedArray.getColor(
            R.styleable.EbbinghausView_fillColor,
            mFillColor // 提供一个默认值，防止 XML 中未定义
        )

        mHighlightColor = typedArray.getColor(
            R.styleable.EbbinghausView_highlightColor,
            mHighlightColor // 提供一个默认值，防止 XML 中未定义
        )
        mTodayColor = typedArray.getColor(
            R.styleable.EbbinghausView_todayColor,
            mTodayColor // 提供一个默认值，防止 XML 中未定义
        )
        mLabelColor = typedArray.getColor(
            R.styleable.EbbinghausView_labelColor,
            mLabelColor // 提供一个默认值，防止 XML 中未定义
        )

        smallTextSize = typedArray.getDimension(
            R.styleable.EbbinghausView_smallTextSize,
            smallTextSize.toFloat()
        ).toInt()
        largeTextSize = typedArray.getDimension(
            R.styleable.EbbinghausView_largeTextSize,
            largeTextSize.toFloat()
        ).toInt()
        strokeWidth = typedArray.getDimension(
            R.styleable.EbbinghausView_strokeWidth,
            strokeWidth.toFloat()
        ).toInt()
        cellSize = typedArray.getDimension(
            R.styleable.EbbinghausView_cellSize,
            cellSize.toFloat()
        ).toInt()
        paddingInterval = typedArray.getDimension(
            R.styleable.EbbinghausView_paddingInterval,
            paddingInterval.toFloat()
        ).toInt()


        // 5. 回收 TypedArray
        typedArray.recycle()

        // Screen size, not view size, bounds which grid lines and columns onDraw paints.
        screenWidth = getScreenWidth(this.context)
        screenHeight = getScreenHeight(this.context)

        // Its stroke width is qualified with this@ because Paint has a strokeWidth property of its
        // own inside apply.
        linePaint = Paint().apply {
            isAntiAlias = true
            color = mLineColor
            strokeWidth = this@EbbinghausView2.strokeWidth.toFloat()
            strokeCap = Paint.Cap.ROUND
        }
        // 复习
        reviewPaint = Paint().apply {
            isAntiAlias = true
            color = mFillColor
            style = Paint.Style.FILL
        }
        // 未来学习
        futurePaint = Paint().apply {
            isAntiAlias = true
            color = mHighlightColor
            style = Paint.Style.FILL
        }
        // 选中的list
        todayPaint = Paint().apply {
            isAntiAlias = true
            color = mTodayColor
            style = Paint.Style.FILL
        }
        // 背景画笔
        backgroundPaint = Paint().apply {
            isAntiAlias = true
            color =
                context.getColor(com.lorvato.renviro.R.color.background)
            style = Paint.Style.FILL
        }
        // 文字画笔
        dateTextPaint =
            TextPaint().apply {
                isAntiAlias = true
                color = mTextColor
                textSize = smallTextSize.toFloat()
                // Right-aligned so every date label ends at the same x, a fixed gap left of
                // originX.
                textAlign = Paint.Align.RIGHT
            }
        listTextPaint =
            TextPaint().apply {
                isAntiAlias = true
                color = mTextColor
                textSize = smallTextSize.toFloat()
                textAlign = Paint.Align.LEFT
            }
        numberTextPaint =
            TextPaint().apply {
                isAntiAlias = true
                color = mLabelColor
                textSize = largeTextSize.toFloat()
                // Centered so drawLabel can pass the cell's horizontal middle as the text x.
                textAlign = Paint.Align.CENTER
            }
    }

    // 今天的日期：未启用零点分界时，凌晨4点前仍算前一天
    private val todayDate: LocalDate
        get() = today()

    /**
     * ISO yyyy-MM-dd form, the same form compared with stored dates and parsed by daysBetween.
     */
    private val todayString: String
        get() = todayDate.toString()

    /**
     * Loads one book's schedule into the fields onDraw reads; it must be called from a coroutine
     * because it queries the book database. The steps depend on each other in order: kept records
     * give StartDate, which feeds TotalDateNum, which sizes dateStrings, while TotalListNum sizes
     * listNums.
     */
    suspend fun setDate(
        book: BookTable,
        algo: BookAlgorithm,
        totalWordNum: Int,
        learnedNum: Int,
        bookDateRecords: Array<Array<String>>
    ) {
        this.bookId = book.id
        reviewStage = algo.reviewTimes
        interval1 = algo.intervalBeforeReview1
        interval2 = algo.intervalBeforeReview2
        interval3 = algo.intervalBeforeReview3
        interval4 = algo.intervalBeforeReview4
        interval5 = algo.intervalBeforeReview5
        DailyNum = book.dailyNum
        this.totalWordNum = totalWordNum
        this.learnedNum = learnedNum

        // isStarted: check if user has learned today
        val db: BookDataBase = BookDataBase.getInstance(
            BookDBManager.application,
            bookId
        )
        val dao = db.learningDataDao
        //从用户布尔判断现在学习了多少,不在主线程查就行
        val num = dao.todayLearnedCount()
        // Only whether any word was learned today matters, not the count.
        isStarted = num > 0 //大于0表示已经打过了

        // Filter
        logDebug("dateSize:" + bookDateRecords.size)

        // Records whose column 1 is "0" are dropped; every later step, including the column index
        // used in onDraw, works on the kept records only.
        val filteredList = mutableListOf<Array<String>>()
        for (item in bookDateRecords) {
            if (item[1] != "0") {
                filteredList.add(item)
            }
        }
        logDebug("filterDataSize:" + filteredList.size)
        // 转回数组
        BookDateRecords = filteredList.toTypedArray()
        //记录开始学习的日期
        if (filteredList.size > 0) {
            // The first kept record's learn date becomes the date of row 0.
            StartDate = BookDateRecords[0][2]
        }
        logDebug("startStudyDate:" + BookDateRecords.contentDeepToString())

        logDebug("startStudyDate:$StartDate")
        //计算前几个阶段时间和
        val intervals = IntArray(5)
        intervals[0] = interval1
        intervals[1] = intervals[0] + interval2
        intervals[2] = intervals[1] + interval3
        intervals[3] = intervals[2] + interval4
        intervals[4] = intervals[3] + interval5
        cumulativeDays = intervals


        // Lists still needed for the unlearned words: with 1000 words, 230 learned and 100 per
        // day, 770 / 100 = 7.7 rounds up to 8.
        RemainderListNum = ceil(
            ((this.totalWordNum - this.learnedNum).toFloat() / DailyNum).toDouble()
        ).roundToInt()
        TotalListNum = BookDateRecords.size + RemainderListNum
        logDebug("TotalWordNum:" + this.totalWordNum)
        logDebug("LearnedNum:" + this.learnedNum)
        logDebug("PlanedDailyNum:" + DailyNum)
        logDebug("RemainderListNum:" + RemainderListNum)
        logDebug("TotalListNum:" + TotalListNum)

        logDebug("date.length:" + BookDateRecords.size)

        // 计算表格总天数
        if (BookDateRecords.size == 0) {
            // With no records the grid starts today and needs one row per remaining list plus the
            // full review span after the last one.
            TotalDateNum = interval1 + interval2 + interval3 + interval4 + interval5 + RemainderListNum
        } else {
            //表格中有learn还未记录，但是今天也没签到。用curDate表示。
            // 未签到也表示类比签到，后面都错。
            val today = todayString

            val lastIndex = BookDateRecords.size - 1
            // Days from StartDate through today inclusive; a start 9 days ago gives 10.
            val curDate = daysBetween(StartDate, today) + 1 //curDate包括今天，num为前一天
            logDebug("studyDuration:$curDate")
            TotalDateNum = 0
            //最前面布尔
            if (RemainderListNum != 0) {
                // While lists remain, the last new list comes RemainderListNum days on and still
                // needs every interval; curDate 10, 8 lists left and intervals summing to 29 give
                // 47 rows.
                logDebug("1")
                TotalDateNum = curDate + RemainderListNum + interval1 + interval2 + interval3 + interval4 + interval5
            }
            // With every list learned, the checks below look at the last record: the first filled
            // review column followed by an empty one shows the stage reached, and only the
            // intervals still ahead are added. They are separate ifs, so a later match overwrites
            // an earlier one.
            if (RemainderListNum == 0 && (BookDateRecords[lastIndex][3].length != 0) && (BookDateRecords[lastIndex][4].length == 0) && reviewStage >= 1) {
                logDebug("2")

                TotalDateNum = curDate + interval2 + interval3 + interval4 + interval5
            }
            if (RemainderListNum == 0 && (BookDateRecords[lastIndex][4].length != 0) && (BookDateRecords[lastIndex][5].length == 0) && reviewStage >= 2) {
                logDebug("3")

                TotalDateNum = curDate + interval3 + interval4 + interval5
            }
            if (RemainderListNum == 0 && (BookDateRecords[lastIndex][5].length != 0) && (BookDateRecords[lastIndex][6].length == 0) && reviewStage >= 3) {
                logDebug("4")

                TotalDateNum = curDate + interval4 + interval5
            }
            if (RemainderListNum == 0 && (BookDateRecords[lastIndex][6].length != 0) && (BookDateRecords[lastIndex][7].length == 0) && reviewStage >= 4) {
                logDebug("5")

                TotalDateNum = curDate + interval5
            }
            // All five review dates recorded: the grid ends today.
            if (RemainderListNum == 0 && (BookDateRecords[lastIndex][7].length != 0) && reviewStage >= 5) {
                logDebug("6")

                TotalDateNum = curDate
            }

            // No case matched, for example when the last record has no review date or reviewStage
            // is below its stage, so the full span is used.
            if (TotalDateNum == 0) { //要再来一轮的话
                TotalDateNum = curDate + RemainderListNum + interval1 + interval2 + interval3 + interval4 + interval5
            }
        }

        //取出学习日期中有记录的第一个


        val res: List<String> = ArrayList()
        // One ISO date string per row, counting from StartDate, or from today when no record was
        // kept.
        for (i in 0 until TotalDateNum) {
            var formatted = "" //日期
            if (filteredList.size == 0) formatted = todayDate.plusDays(i.toLong()).toString()
            else if (StartDate.isNotEmpty()) {
                formatted = LocalDate.parse(StartDate).plusDays(i.toLong()).toString()
            } else {
                formatted = todayDate.plusDays(i.toLong()).toString()
            }

            (res as ArrayList).add(formatted)
        }
        dateStrings = res.toList()

        var lastListNum = 0
        listNums.clear()
        // Parses column 0 of each kept record; a value that is not a number throws
        // NumberFormatException.
        for (item in filteredList) {
            listNums.add(item[0].toInt())
        }
        if (listNums.isEmpty()) {
            lastListNum = 0
        } else {
            lastListNum = listNums.last()
        }

        // Numbers the remaining lists after the last recorded one: recorded lists 1 to 5 with 3
        // left give 6, 7, 8.
        val daysNum = TotalListNum - filteredList.size
        for (i in 1..daysNum) {
            listNums.add(i + lastListNum) // 继续添加1到TotalListNum
        }
        logDebug("TotalListNum: " + TotalListNum)
        logDebug("listNums: " + listNums.size)

        // The counts change the content size, so onMeasure must run again before onDraw uses them.
        requestLayout()
    }

    /**
     * 绘制标签
     *
     * @param canvas  画布
     * @param x       标签x坐标
     * @param y       标签y坐标
     * @param paint   画笔
     * @param content 内容
     */
    private fun drawLabel(
        canvas: Canvas,
        x: Int,
        y: Int,
        paint: Paint,
        mTextPaint: Paint,
        content: String
    ) {
        // Square of side cellSize minus twice paddingInterval with an 8-pixel corner radius, its
        // top-left at (x, y).
        canvas.drawRoundRect(
            x.toFloat(),
            y.toFloat(),
            (x + cellSize - paddingInterval * 2).toFloat(),
            (y + cellSize - paddingInterval * 2).toFloat(),
            8f,
            8f,
            paint
        )
        // The x is the square's horizontal center; the baseline sits half the date-text height
        // below its vertical center, so a single character appears centered.
        canvas.drawText(
            content,
            (x - paddingInterval + cellSize / 2).toFloat(),
            (textHeight / 2 + (y - paddingInterval + cellSize / 2)).toFloat(),
            mTextPaint
        )
    }

    /**
     * Draws in layers: grid lines, learned-list cells, unlearned-list cells, background strips
     * over the headers, axis lines, date labels, list labels, then the top-left corner. The strips
     * must follow the cells so cells dragged under the headers are hidden, and the labels must
     * follow the strips so they stay visible.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var x: Int
        var y: Int

        // Draw lines
        for (i in 0 until (TotalDateNum + 100)) {
            // Rows continue 100 past TotalDateNum so lines still fill the screen when the last row
            // is dragged up; only lines between originY and the screen bottom are drawn.
            y = i * cellSize + scrollY
            if (y >= originY && y <= screenHeight) {
                canvas.drawLine(
                    originX.toFloat(), y.toFloat(), screenWidth
                        .toFloat(), y.toFloat(), linePaint
                )
            }
        }
        // Same for columns, using scrollX, originX and the screen width.
        for (i in 0 until (TotalListNum + 100)) {
            x = i * cellSize + scrollX
            if (x >= originX && x <= screenWidth) {
                canvas.drawLine(
                    x.toFloat(), originY.toFloat(), x
                        .toFloat(), screenHeight.toFloat(), linePaint
                )
            }
        }
        for (i in BookDateRecords.indices) {
            // Column i sits at scrollX plus i cells; columns at or left of x 0, or at or past the
            // screen width, are skipped.
            rowY = i * cellSize + scrollX + paddingInterval
            if (rowY <= 0 || rowY >= screenWidth) continue
            // Row of the learn date in days from StartDate; the first record is row 0 because its
            // date is StartDate.
            curDayOffset = if (i == 0) {
                0
            } else {
                daysBetween(StartDate, BookDateRecords[i][2])
            }
            y = curDayOffset * cellSize + (scrollY + paddingInterval)
            // chosenList is one-based, so column i is highlighted when i equals chosenList minus
            // 1.
            val drawTimePaint: Paint =
                if (i == chosenList - 1) todayPaint else reviewPaint
            paint_using = drawTimePaint
            drawLabel(canvas, rowY, y, paint_using, numberTextPaint, "学")

//学习的当天反应，和反应错
            // 0表示至少一次错，1表示全对
            //全对的情况呢，0开头8，9
            //复习阶段小于此刻准备的复习阶段，都绘制
            // 需要改为小于reviewStage,最后的复习阶段存在记录，但是反应0就是记录的。reviewStage是算法规定的clampStageTest
            //应该为：这个阶段存了日期，使用日期画
            if (reviewStage <= 0) continue
            // Columns 3 to 2 + reviewStage hold the dates of review stages 1 to reviewStage;
            // recorded dates before the first empty column use the learn cell's paint, and the
            // first empty column switches to projection.
            for (j in 3..<reviewStage + 3) {
                //存在记录就画，
                if ("" != BookDateRecords[i][j]) {
                    curDayOffset = daysBetween(StartDate, BookDateRecords[i][j])
                    y = curDayOffset * cellSize + (scrollY + paddingInterval)
                    drawLabel(
                        canvas,
                        rowY,
                        y,
                        paint_using,
                        numberTextPaint,
                        "复"
                    )
                } else {
                    //对应i
                    paint_using = if (i == chosenList - 1) {
                        todayPaint
                    } else {
                        futurePaint
                    }
                    // Each empty-column branch projects the next review from the previous
                    // milestone date, the learn date for stage 1 and otherwise the previous
                    // stage's column. Each branch ends with break, so only the first empty stage
                    // is projected.
                    if (j == 3) {
                        //          对应的复习天数没有记录，只是算法内部状态变为提交了，即使j=3也表示没有到这个阶段，或者没有值
                        if (BookDateRecords[i][8] == "0" && BookDateRecords[i][9].toInt() == 0) {
                            // Column 8 equal to "0" with column 9 equal to this stage's zero-based
                            // index skips the projection for this list; the stage 2 to 5 branches
                            // compare with 1 to 4.
                            break  //都全对才应该继续绘制
                        }
                        //错误的话算是 复习，显示最早的一个复习日期错误，在此同时，认为量没到，量不到距离的情况下后面天数也错误，绘制后面的
                        //错误的话算是 复习

                        val today = todayString
                        // Days since the learn date; if the first interval has not passed, the
                        // review lands on learn date plus interval1 and baseNum is 0, otherwise it
                        // lands on today and baseNum is the days overdue.
                        val num = daysBetween(BookDateRecords[i][2], today)
                        // 今天如果到了复习，至多0表示到第一复习阶段，为0的错误从第一个间隔开始算起；否则已经大于0错误，就从第一个基准开始算
                        var plusDays = 0
                        val baseNum: Int
                        //未签到布尔，今天签到在外面，取值这里算的返回值
                        if (num < interval1) {
                            curDayOffset = daysBetween(StartDate, BookDateRecords[i][2]) + interval1
                            baseNum = 0
                        } else {
                            curDayOffset = daysBetween(StartDate, BookDateRecords[i][2]) + num
                            baseNum = num - interval1
                        }
                        //第二个和之后的，在这里补全
                        y = curDayOffset * cellSize + (scrollY + paddingInterval)
                        drawLabel(
                            canvas,
                            rowY,
                            y,
                            paint_using,
                            numberTextPaint,
                            "复"
                        )
                        if (2 <= reviewStage) {
                            for (k in 2..reviewStage) {
                                // Later stages keep the overdue shift: with intervals 1, 2, 4, 7,
                                // 15, a learn date 5 days ago and no reviews, stage 1 lands on
                                // today, baseNum is 4, and stages 2 to 5 land 7, 11, 18 and 33
                                // days after learning.
                                plusDays = baseNum + cumulativeDays[k - 1]
                                curDayOffset =
                                    daysBetween(StartDate, BookDateRecords[i][2]) + plusDays
                                y = curDayOffset * cellSize + (scrollY + paddingInterval)
                                drawLabel(
                                    canvas,
                                    rowY,
                                    y,
                                    paint_using,
                                    numberTextPaint,
                                    "复"
                                )
                            }
                        }
                        break
                    } else if (j == 4) {
                        if (BookDateRecords[i][8] == "0" && BookDateRecords[i][9].toInt() == 1) {
                            break  //都全对才应该继续绘制
                        }
                        //错误的话算是 复习，显示最早的一个复习日期错误，在此同时，认为量没到，量不到距离的情况下后面天数也错误，绘制后面的
                        //错误的话算是 复习

                        val today = todayString
                        // Same steps measured from the stage 1 review date in column 3, using
                        // interval2.
                        val num = daysBetween(BookDateRecords[i][3], today)
                        // 今天如果到了复习，至多0表示到第一复习阶段，为0的错误从第一个间隔开始算起；否则已经大于0错误，就从第一个基准开始算
                        // % plusDays至多为reviewProgram状态-1
                        var plusDays = 0
                        val baseNum: Int
                        //未签到布尔，今天签到在外面，取值这里算的返回值
                        if (num < interval2) {
                            curDayOffset = daysBetween(StartDate, BookDateRecords[i][3]) + interval2
                            baseNum = 0
                        } else {
                            curDayOffset = daysBetween(StartDate, BookDateRecords[i][3]) + num
                            baseNum = num - interval2
                        }
                        //第二个和之后的，在这里补全
                        y = curDayOffset * cellSize + (scrollY + paddingInterval)
                        drawLabel(
                            canvas,
                            rowY,
                            y,
                            paint_using,
                            numberTextPaint,
                            "复"
                        )
                        if (3 <= reviewStage) {
                            for (k in 3..reviewStage) {
                                // Subtracting cumulativeDays[0] makes the sums start after stage
                                // 1, so stage 3 lands interval2 plus interval3 after the column 3
                                // date when nothing is overdue.
                                plusDays = baseNum + cumulativeDays[k - 1] - cumulativeDays[0]
                                curDayOffset =
                                    daysBetween(StartDate, BookDateRecords[i][3]) + plusDays
                                y = curDayOffset * cellSize + (scrollY + paddingInterval)
                                drawLabel(
                                    canvas,
                                    rowY,
                                    y,
                                    paint_using,
                                    numberTextPaint,
                                    "复"
                                )
                            }
                        }
                        break
                    } else if (j == 5) {
                        if (BookDateRecords[i][8] == "0" && BookDateRecords[i][9].toInt() == 2) {
                            break  //都全对才应该继续绘制
                        }
                        //错误的话算是 复习，显示最早的一个复习日期错误，在此同时，认为量没到，量不到距离的情况下后面天数也错误，绘制后面的
                        //错误的话算是 复习

                        val today = todayString
                        // Measured from column 4 with interval3; the later loop subtracts
                        // cumulativeDays[1] to count only intervals after stage 2.
                        val num = daysBetween(BookDateRecords[i][4], today)
                        // 今天如果到了复习，至多0表示到第一复习阶段，为0的错误从第一个间隔开始算起；否则已经大于0错误，就从第一个基准开始算
                        // % plusDays至多为reviewProgram状态-1
                        var plusDays = 0
                        val baseNum: Int
                        //未签到布尔，今天签到在外面，取值这里算的返回值
                        if (num < interval3) {
                            curDayOffset = daysBetween(StartDate, BookDateRecords[i][4]) + interval3
                            baseNum = 0
                        } else {
                            curDayOffset = daysBetween(StartDate, BookDateRecords[i][4]) + num
                            baseNum = num - interval3
                        }
                        //第二个和之后的，在这里补全
                        y = curDayOffset * cellSize + (scrollY + paddingInterval)
                        drawLabel(
                            canvas,
                            rowY,
                            y,
                            paint_using,
                            numberTextPaint,
                            "复"
                        )
                        if (4 <= reviewStage) {
                            for (k in 4..reviewStage) {
                                plusDays = baseNum + cumulativeDays[k - 1] - cumulativeDays[1]
                                curDayOffset =
                                    daysBetween(StartDate, BookDateRecords[i][4]) + plusDays
                                y = curDayOffset * cellSize + (scrollY + paddingInterval)
                                drawLabel(
                                    canvas,
                                    rowY,
                                    y,
                                    paint_using,
                                    numberTextPaint,
                                    "复"
                                )
                            }
                        }
                        break
                    } else if (j == 6) {
                        if (BookDateRecords[i][8] == "0" && BookDateRecords[i][9].toInt() == 3) {
                            break  //都全对才应该继续绘制
                        }
                        //错误的话算是 复习，显示最早的一个复习日期错误，在此同时，认为量没到，量不到距离的情况下后面天数也错误，绘制后面的
                        //错误的话算是 复习

                        val today = todayString
                        // Measured from column 5 with interval4; only stage 5 can follow, at
                        // interval4 plus interval5 past that date when not overdue.
                        val num = daysBetween(BookDateRecords[i][5], today)
                        // 今天如果到了复习，至多0表示到第一复习阶段，为0的错误从第一个间隔开始算起；否则已经大于0错误，就从第一个基准开始算
                        // % plusDays至多为reviewProgram状态-1
                        var plusDays = 0
                        val baseNum: Int
                        //未签到布尔，今天签到在外面，取值这里算的返回值
                        if (num < interval4) {
                            curDayOffset = daysBetween(StartDate, BookDateRecords[i][5]) + interval4
                            baseNum = 0
                        } else {
                            curDayOffset = daysBetween(StartDate, BookDateRecords[i][5]) + num
                            baseNum = num - interval4
                        }
                        //第二个和之后的，在这里补全
                        y = curDayOffset * cellSize + (scrollY + paddingInterval)
                        drawLabel(
                            canvas,
                            rowY,
                            y,
                            paint_using,
                            numberTextPaint,
                            "复"
                        )
                        if (5 <= reviewStage) {
                            for (k in 5..reviewStage) {
                                plusDays = baseNum + cumulativeDays[k - 1] - cumulativeDays[2]
                                curDayOffset =
                                    daysBetween(StartDate, BookDateRecords[i][5]) + plusDays
                                y = curDayOffset * cellSize + (scrollY + paddingInterval)
                                drawLabel(
                                    canvas,
                                    rowY,
                                    y,
                                    paint_using,
                                    numberTextPaint,
                                    "复"
                                )
                            }
                        }
                        break
                    } else if (j == 7) {
                        //都全对才应该继续绘制
                        if (BookDateRecords[i][8] == "0" && BookDateRecords[i][9].toInt() == 4) {
                            break
                        }
                        //错误的话算是 复习，显示最早的一个复习日期错误，在此同时，认为量没到，量不到距离的情况下后面天数也错误，绘制后面的
                        //错误的话算是 复习

                        // 今天如果到了复习，至多0表示到第一复习阶段，为0的错误从第一个间隔开始算起；否则已经大于0错误，就从第一个基准开始算
                        val today = todayString
                        // Last stage: a single projection from column 6, with no later stages to
                        // shift.
                        val num = daysBetween(BookDateRecords[i][6], today)
                        //未签到布尔，今天签到在外面，取值这里算的返回值
                        if (num < interval5) {
                            curDayOffset = daysBetween(StartDate, BookDateRecords[i][6]) + interval5
                        } else {
                            curDayOffset = daysBetween(StartDate, BookDateRecords[i][6]) + num
                        }
                        y = curDayOffset * cellSize + (scrollY + paddingInterval)
                        drawLabel(
                            canvas,
                            rowY,
                            y,
                            paint_using,
                            numberTextPaint,
                            "复"
                        )
                        break
                    }
                }
            }
        }
        // Unlearned lists, one per day; their columns follow the recorded ones, the loop skips
        // columns left of x 0 and stops at the first past the screen width.
        for (i in 0..(TotalListNum - BookDateRecords.size) - 1) {
            rowY = i * cellSize + BookDateRecords.size * cellSize + (scrollX + paddingInterval)
            if (rowY <= 0) continue
            if (rowY >= screenWidth) break
            //从今天起算
            if (BookDateRecords.size == 0) {
                // With no records row 0 is today, and the days from today to today plus i equal i.
                curDayOffset = daysBetween(today().toString(), today().plusDays(i.toLong()).toString())
            } else if (isStarted) {
                // Already learned today, so the first unlearned list starts tomorrow and each
                // later one a day after.
                curDayOffset = daysBetween(StartDate, todayDate.plusDays((i + 1).toLong()).toString())
            } else {
                curDayOffset = daysBetween(StartDate, todayDate.plusDays(i.toLong()).toString())
            }
            y = curDayOffset * cellSize + (scrollY + paddingInterval)
            // The chosen index is shifted by the recorded count because i counts only unlearned
            // columns.
            val drawTimePaint2: Paint =
                if (i == chosenList - BookDateRecords.size - 1) todayPaint else futurePaint

            paint_using = drawTimePaint2

            drawLabel(canvas, rowY, y, paint_using, numberTextPaint, "学")
            // 之后1-5阶段，逐个累加各阶段间隔
            val stageIntervals = intArrayOf(interval1, interval2, interval3, interval4, interval5)
            for (j in 1..reviewStage) {
                // Adds each stage's own interval to the previous stage's row, giving the same days
                // as cumulativeDays measured from the learn row.
                curDayOffset += stageIntervals[j - 1]

                y = curDayOffset * cellSize + (scrollY + paddingInterval)
                drawLabel(canvas, rowY, y, paint_using, numberTextPaint, "复")
            }
        }

        //框框外设置
        canvas.drawRect(
            0f,
            0f,
            originX.toFloat(),
            contentHeight
                .toFloat(),
            backgroundPaint
        ) //原点左侧矩形：盖住左边日期格子
        // Together with the left strip above, hides cells that were drawn under the header areas.
        canvas.drawRect(
            0f,
            0f,
            contentWidth
                .toFloat(),
            originY.toFloat(),
            backgroundPaint
        ) // Top rectangle
        canvas.drawLine(
            originX.toFloat(),
            0f,
            originX.toFloat(),
            contentHeight
                .toFloat(),
            linePaint
        ) // y轴所在竖线，value线上上
        canvas.drawLine(
            0f,
            originY.toFloat(),
            contentWidth.toFloat(),
            originY.toFloat(),
            linePaint
        ) // x轴所在横线，date线左右
        // Draw dates
        logDebug("TotalDateNum: " + TotalDateNum + " " + BookDateRecords.size)

        // Today's row is labeled "今日"; other rows drop the first five characters of the ISO date,
        // leaving month and day.
        val dt = todayString

        for (index in dateStrings.indices) {
            val ds = dateStrings!!.get(index)
            val str = if ((ds == dt)) "今日" else dateStrings.get(index)
                .substring(5)
            canvas.drawText(
                str,
                (originX - paddingInterval * 3).toFloat(),
                (textHeight / 2 + (scrollY + cellSize / 2) + cellSize * index).toFloat(),
                dateTextPaint
            )
        }

        // Draw list numbers
        for (index in listNums.indices) {
            // Each label is written along a path running from just above originY up to y 0, so the
            // text reads upward and follows its column as scrollX changes.
            val listPath = Path()
            listPath.moveTo(
                (textHeight / 2 + (scrollX + cellSize / 2) + cellSize * index).toFloat(),
                (originY - paddingInterval * 3).toFloat()
            )
            listPath.lineTo(
                (textHeight / 2 + (scrollX + cellSize / 2) + cellSize * index).toFloat(),
                0f
            )
            canvas.drawTextOnPath("List-" + listNums.get(index), listPath, 0f, 0f, listTextPaint)
        }

        // Covers the corner where the two label strips overlap.
        canvas.drawRect(
            0f,
            0f,
            originX.toFloat(),
            originY
                .toFloat(),
            backgroundPaint
        ) // Clear the larger area

        layout(0, 0, contentWidth, contentHeight)
    }

    /**
     * Row offset in days from StartDate for the cell being drawn, shared by onDraw's loops and
     * recomputed before each use.
     */
    private var curDayOffset = 0

    /**
     * Sizes the view to the whole grid and, on every measure, resets the offsets to the origin, so
     * a new measure returns the grid to its first row and column.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val datetextRect = Rect()

        val daySample = "99-99" // 最大可能的日期宽度

        dateTextPaint.getTextBounds(daySample, 0, daySample.length, datetextRect)
        // Left margin: six paddings plus the width of the widest expected date label.
        scrollX = paddingInterval * 6 + datetextRect.width()

        val listTextRect = Rect()
        val listSample = "list-999" // 最大可能列表编号宽度
        listTextPaint.getTextBounds(listSample, 0, listSample.length, listTextRect)
        // Top margin uses the sample list label's width, not its height, because list labels are
        // drawn upward along a vertical path.
        scrollY = paddingInterval * 6 + listTextRect.width()

        // Date text height, used by drawLabel and the label loops to center text vertically.
        textHeight = datetextRect.height()

        originX = scrollX
        originY = scrollY

        contentWidth = scrollX + (TotalListNum + 10) * cellSize + paddingInterval
        contentHeight = scrollY + (TotalDateNum + 10) * cellSize + paddingInterval
        // measuredWidth here is still the size from super.onMeasure, so the bound lets the grid's
        // far edge reach the view's far edge: a 1000-pixel view and 1600 pixels of grid give -600.
        minScrollX =
            measuredWidth - (contentWidth - scrollX)
        minScrollY =
            measuredHeight - (contentHeight - originY)
        logDebug("aaaTotalListNum: " + TotalListNum)
        // The view reports the full content size, which its parent may clip.
        setMeasuredDimension(contentWidth, contentHeight)



    }

    /**
     * Consumes every event; a drag moves the offsets and a short, still touch selects a column.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = event.x
                downX = lastTouchX
                lastTouchY = event.y
                downY = lastTouchY
                downTime = event.eventTime
            }

            MotionEvent.ACTION_MOVE -> {
                dX = event.x - lastTouchX
                dY = event.y - lastTouchY
                lastTouchX = event.x
                lastTouchY = event.y
                // The offsets are then clamped between the min bounds and the origin, so the grid
                // never shows a gap before its first row or column.
                scrollX += dX.toInt()
                scrollY += dY.toInt()
                // Ensure the view stays within bounds
                if (scrollY > originY) {
                    scrollY = originY
                }
                if (scrollY < minScrollY) {
                    scrollY = minScrollY
                }
                if (scrollX > originX) {
                    scrollX = originX
                }
                if (scrollX < minScrollX) {
                    scrollX = minScrollX
                }

                invalidate()
            }

            MotionEvent.ACTION_UP -> {
                upTime = event.eventTime
                upX = event.x
                upY = event.y
                // A tap is under 500 ms with less than 10 pixels of movement on each axis;
                // anything else counts only as a drag.
                if (upTime - downTime < 500
                    && abs((upX - downX).toDouble()) < 10
                    && abs((upY - downY).toDouble()) < 10
                ) {
                    // Maps the tap x to a one-based column: with scrollX 100 and cellSize 60, x
                    // 170 gives ceil(70 / 60) = 2. Taps left of the first column give 0 or less
                    // and are ignored.
                    chosenList = ceil(((upX - scrollX) / cellSize).toDouble()).roundToInt()
                    if ((chosenList <= 0) || (chosenList > TotalListNum)) return true

                    logDebug("chosen_list: " + chosenList)
                    val listIndex = chosenList - 1
                    if (listIndex < listNums.size) {
                        // The listener receives the list number shown in that column, not the
                        // column index.
                        onListChosenListener?.onListChosen(listNums[listIndex])

                        invalidate()
                    }
                }
            }
        }

        return true
    }

    /**
     * Replaces any earlier listener; null stops tap notifications.
     */
    fun setListener(listener: OnListChosenListener?) {
        onListChosenListener = listener
    }

    interface OnListChosenListener {
        fun onListChosen(listNum: Int)
    }

    companion object {
        /**
         * Signed day count from start to end for ISO yyyy-MM-dd strings, negative when end is
         * earlier. Null, empty, equal or unparseable input gives 0, so a missing date puts a cell
         * on row 0.
         */
        fun daysBetween(startDateStr: String?, endDateStr: String?): Int {
            // 验证输入
            if (startDateStr == null || startDateStr.isEmpty() ||
                endDateStr == null || endDateStr.isEmpty()
            ) {
                return 0
            }
            // 空字符串
            if (startDateStr.isEmpty() && endDateStr.isEmpty()) {
                return 0
            }
            // Equal strings return 0 without parsing.
            if ((startDateStr == endDateStr)) {
                return 0
            }

            try {
                // 解析日期（ISO格式）
                val startDate = LocalDate.parse(startDateStr)
                val endDate = LocalDate.parse(endDateStr)

                // 使用ChronoUnit.DAYS获取精确的天数差
                return startDate.until(endDate, ChronoUnit.DAYS).toInt()
            } catch (e: Exception) {
                // 错误处理：返回0
                return 0
            }
        }
    }
}
