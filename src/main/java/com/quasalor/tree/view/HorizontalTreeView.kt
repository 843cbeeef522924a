/*
 * Draws a horizontally growing tree of labeled rounded boxes, one column per level, and loads the
 * next column when a node is tapped. Each ColumnNode holds its level, the center y of the parent
 * it hangs from, and its nodes. onMeasure sizes the content and sets the origin once; onDraw
 * places placeholder boxes, connectors and nodes from rootNodeStartX and each column's parentY;
 * onTouchEvent either drags those offsets or hit-tests a tap with the same layout math. A tap at
 * level 1 or deeper first drops every deeper column. A coroutine on the main dispatcher then fills
 * a new column from cacheMap or TreeNodeApi, appends it, re-measures and may animate the tree left
 * to show it. The tap handler must write the shared selection state (selectNodes, selectType,
 * lastChosenLevel/Position) before the load starts, because getDataFromRemote reads it.
 */
package com.quasalor.tree.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import app.api.ApiFactory
import app.api.TreeNodeApi
import kotlin.math.roundToInt
import display.DensityUtils
import display.ScreenUtil
import app.log2.Logger
import com.quasalor.tree.R
import com.quasalor.tree.list.view.TreeListView
import config.treeview.TreeViewConfig
import toast.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.TargetBookStore
import java.net.UnknownHostException
import java.util.UUID
import kotlin.math.abs

class HorizontalTreeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    //列之间的间隔
    private val colGap = DensityUtils.dpToPx(6)

    //行之间的间隔
    private val rowGap = DensityUtils.dpToPx(6)

    //节点宽度
    private val nodeWidth = DensityUtils.dpToPx(110f)

    //节点高度
    private val nodeHeight = DensityUtils.dpToPx(34f)

    //背景圆角大小
    private val nodeRadius = DensityUtils.dpToPx(10f)

    //列数据
    private val columns = ArrayList<ColumnNode>()

    //连接线画笔
    private val linePaint = Paint(
        Paint.ANTI_ALIAS_FLAG
    ).apply {
        isAntiAlias = true
        color = resources.getColor(R.color.tree_node1_line_color)
        strokeWidth = DensityUtils.dpToPx(1).toFloat()
        style = Paint.Style.STROKE
    }

    /**
     * Fill paint shared by the placeholder grid and the node boxes; onDraw sets it to the
     * placeholder color first and then to each column's background, so draw order decides which
     * color a box gets.
     */
    private val paint: Paint = Paint(
        Paint.ANTI_ALIAS_FLAG
    ).apply {
        color = resources.getColor(R.color.tree_node1_background)
        strokeWidth = DensityUtils.dpToPx(1f)
        style = Paint.Style.FILL
    }

    //文字画笔
    private val textPaint = Paint(
        Paint.ANTI_ALIAS_FLAG
    ).apply {
        // Centered alignment makes the x passed to drawText in onDraw the middle of the box; the
        // size is 12 sp converted with the system display metrics rather than this view's
        // resources.
        color = resources.getColor(R.color.tree_node1_text_color)
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            12f, Resources.getSystem().displayMetrics
        )
        textAlign = Paint.Align.CENTER
    }

    private val textPaint2 = TextPaint()

    /**
     * Starts with the root column at level 0 and the fixed level-1 column of three categories;
     * both parentY values stay 0 until the first onMeasure centers them vertically.
     */
    init {
        columns.add(
        ColumnNode(
            0, 0, listOf(
                ColumnNode.NodeFactory.createNode("词根树")
            )
        ))

        columns.add(
            ColumnNode(
                1, 0, listOf(
                    ColumnNode.NodeFactory.createNode("常用前缀"),
                    ColumnNode.NodeFactory.createNode("常用后缀"),
                    ColumnNode.NodeFactory.createNode("PIE词根词缀"),
                )
            ))
    }

    /**
     * Filled once in onMeasure from a sample string; its height becomes textHeight, which
     * vertically centers every label.
     */
    private val mTextBounds = Rect()

    //每次最多显示多少列
    private var columnCount = 7

    //每列最多显示多少行
    private val rowCount = 20

    //最大行数
    private val maxRowCount = rowCount * 2 + 1

    //选择状态
    private val selectNodes = arrayOfNulls<ColumnNode.Node>(6)

    /**
     * Maps a tapped node's id to the column loaded for it; only non-empty remote results are
     * stored, and since ids are random UUIDs a hit needs the very same Node object, which a cached
     * column keeps across re-taps.
     */
    private val cacheMap = HashMap<String, ColumnNode>()
    /**
     * The pending column load; each accepted tap cancels it before starting another, so only the
     * latest tap can append a column, and onDetachedFromWindow cancels it too.
     */
    private var loadJob: Job? = null
    /**
     * The last auto-scroll animation, kept so onDetachedFromWindow can stop it from writing
     * rootNodeStartX and invalidating afterwards.
     */
    private var scrollAnimator: ValueAnimator? = null

    /**
     * −1 means no node has produced the current last column.
     */
    var lastChosenLevel: Int = -1
    /**
     * Paired with lastChosenLevel: the row of the tapped node whose load added the current last
     * column, or −1 after deeper columns are removed.
     */
    var lastChosenPosition: Int = -1

    /**
     * Category chosen at level 1 (prefix, suffix, all, or empty for another row); it keeps its
     * value while deeper levels are tapped and is sent with every request in getDataFromRemote.
     */
    var selectType = ""

    //测量到的宽度
    var contentWidth = 0

    //测量到的高度
    var contentHeight = 0

    //根节点的左顶点
    var rootNodeStartX = 0
    /**
     * Set to half the measured height on first measure and copied into both initial columns'
     * parentY; vertical dragging moves the parentY values, not this field.
     */
    var rootNodeStartY = 0

    //文本高度
    private var textHeight = 0

    //是否已初始化
    var isInit = false

    /**
     * Movement since the previous touch event in px, added to rootNodeStartX and to every parentY
     * in ACTION_MOVE.
     */
    var dX = 0f
    var dY = 0f

    /**
     * Down position; ACTION_UP compares the up position against it for the tap test and hit-tests
     * with it.
     */
    var downX = 0f
    var downY = 0f

    /**
     * Position of the previous DOWN or MOVE event, so each MOVE applies only its own increment.
     */
    var lastX = 0f
    var lastY = 0f

    /**
     * Event time of the down event in ms as a float; an up 500 ms or more later is ignored.
     */
    var downEventTime = 0f

    /**
     * Up position, used only for the tap distance check.
     */
    var upX = 0f
    var upY = 0f


    //选中列位置
    var selectColumnPosition = 0

    //选中列Y轴上的位置
    var selectDownY = 0

    /**
     * Content size is at least the parent-measured size, because computeWidth and computeHeight
     * read measuredWidth and measuredHeight set by super.onMeasure. The one-time block sizes the
     * placeholder grid and places the root one node width from the left, leaving room for the
     * extra placeholder column drawn left of the root.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        setMeasuredDimension(computeWidth(), computeHeight())

        if (!isInit) {

            // Example: 1080 px wide with nodeWidth 330 and colGap 18 gives round(1080 / 348) = 3,
            // which is raised to the minimum of 7 columns.
            columnCount = (computeWidth().toFloat() / (colGap + nodeWidth)).roundToInt()
            if (columnCount < 7) {
                columnCount = 7
            }

            // rootNodeStartX is the left edge of the root column and the base of every horizontal
            // position; dragging and the scroll animator change it.
            rootNodeStartX = nodeWidth.roundToInt()

            Logger.logDebug("modifyOrigin Original_X: $rootNodeStartX")

            rootNodeStartY = computeHeight() / 2

            // Height of a fixed sample string in the 12 sp paint, used as one glyph height for all
            // labels so every label gets the same baseline offset.
            textPaint.getTextBounds("99-99", 0, 5, mTextBounds)
            textHeight = mTextBounds.height()

            columns[0].parentY = rootNodeStartY
            columns[1].parentY = rootNodeStartY

            invalidate()

            // Later measure passes skip this block, so a re-layout keeps the dragged offsets.
            isInit = true
        }

    }

    override fun onDetachedFromWindow() {
        // Stops a pending load and scroll so neither appends a column nor invalidates after the
        // view leaves the window.
        loadJob?.cancel()
        scrollAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Resolves the color against the context theme; onDraw calls it for every color on every draw.
     */
    fun getColorCompat(@ColorRes id: Int): Int {
        return ResourcesCompat.getColor(
            resources, id, context.theme
        )
    }

    /**
     * Returns the vertical span covered by all columns, padding even node counts to odd as onDraw
     * does. minY and maxY start at 0, so the span always includes y = 0. Example: 3 nodes of 34 px
     * with 6 px gaps make a block of 3·34 + 2·6 = 114 px, so top = parentY − 57 and bottom =
     * parentY + 57.
     */
    private fun computeHeight(): Int {

        var minY = 0
        var maxY = 0

        columns.forEach {
            var count = it.nodes.size

            if (count % 2 == 0) {
                count++
            }
            val top = (it.parentY - (count * nodeHeight + rowGap * (count - 1)) / 2f).roundToInt()
            val bottom =
                ((count * nodeHeight + rowGap * (count - 1)) / 2f + it.parentY).roundToInt()

            if (top < minY) {
                minY = top
            }

            if (bottom > maxY) {
                maxY = bottom
            }
        }

        // Floored at measuredHeight; ACTION_MOVE also reads contentHeight to bound vertical
        // dragging.
        contentHeight = maxY - minY

        if(contentHeight < measuredHeight) {
            contentHeight = measuredHeight
        }

        return contentHeight
    }

    /**
     * Width is columns × (nodeWidth + colGap), at least the measured width; two columns at 330 px
     * and 18 px give 696 px.
     */
    private fun computeWidth(): Int {
        val count = columns.size + 0f

        contentWidth = (count * (nodeWidth + colGap)).roundToInt()

        if(contentWidth < measuredWidth){
            contentWidth = measuredWidth
        }

        return contentWidth
    }

    /**
     * Returns ScreenUtil.getScreenWidth. It is used as the visible width in the scroll
     * bounds.
     */
    fun getStatusBarHeight(): Int {
        return ScreenUtil.getScreenWidth(context)
    }


    /**
     * Draws in three passes: a grid of placeholder boxes, a column of them left of the root, then
     * each loaded column with connectors, boxes and ellipsized labels. Every position derives from
     * rootNodeStartX and a parentY, so drag and the scroll animator only change those and
     * invalidate.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.color = getColorCompat(R.color.tree_background_node_color)

        // The grid follows the root column's parentY, so it moves with vertical drags; maxRowCount
        // rows are centered on it, half above and half below.
        val originY = columns[0].parentY
        var count = 0
        while (count < columnCount) {
            var count2 = 0
            while (count2 < maxRowCount) {
                val left = (rootNodeStartX + count * (nodeWidth + colGap)).toInt()
                // Top of the grid is originY minus half the height of maxRowCount boxes and their
                // gaps; each row then steps down by nodeHeight + rowGap.
                val top = (originY - (maxRowCount * nodeHeight + rowGap * (maxRowCount - 1)) / 2 + count2 * (nodeHeight + rowGap)).roundToInt()


                canvas.drawRoundRect(
                    left + 0f,
                    top + 0f, left + nodeWidth, top + nodeHeight, nodeRadius, nodeRadius, paint
                )
                count2++
            }
            count += 1
        }

        //绘制根节点左侧一列背景
        var count3 = 0
        while (count3 < maxRowCount) {
            // This column starts one node width plus a gap left of the root, filling the space
            // onMeasure leaves before rootNodeStartX.
            val left = (rootNodeStartX - (nodeWidth + colGap)).toInt()
            val top = (originY + -(maxRowCount * nodeHeight + rowGap * (maxRowCount - 1)) / 2 + count3 * (nodeHeight + rowGap)).roundToInt()


            canvas.drawRoundRect(
                left + 0f, top + 0f, left + nodeWidth, top + nodeHeight, nodeRadius, nodeRadius,
                paint
            )
            count3++
        }


        columns.forEachIndexed { index, column ->

            when(index) {
                0 -> {
                    linePaint.color = getColorCompat(R.color.tree_node1_line_color)
                    paint.color = getColorCompat(R.color.tree_node1_background)
                    textPaint.color = getColorCompat(R.color.tree_node1_text_color)
                }
                1 -> {
                    linePaint.color = getColorCompat(R.color.tree_node2_line_color)
                    paint.color = getColorCompat(R.color.tree_node2_background)
                    textPaint.color = getColorCompat(R.color.tree_node2_text_color)
                }
                2 -> {
                    linePaint.color = getColorCompat(R.color.tree_node3_line_color)
                    paint.color = getColorCompat(R.color.tree_node3_background)
                    textPaint.color = getColorCompat(R.color.tree_node3_text_color)
                }
                3 -> {
                    linePaint.color = getColorCompat(R.color.tree_node4_line_color)
                    paint.color = getColorCompat(R.color.tree_node4_background)
                    textPaint.color = getColorCompat(R.color.tree_node4_text_color)
                }
                4 -> {
                    linePaint.color = getColorCompat(R.color.tree_node5_line_color)
                    paint.color = getColorCompat(R.color.tree_node5_background)
                    textPaint.color = getColorCompat(R.color.tree_node5_text_color)
                }
                5 -> {
                    linePaint.color = getColorCompat(R.color.tree_node6_line_color)
                    paint.color = getColorCompat(R.color.tree_node6_background)
                    textPaint.color = getColorCompat(R.color.tree_node6_text_color)
                }
            }

            var nodeSize = column.nodes.size

            // An even count is padded to odd so the middle slot sits on parentY: with 3 nodes the
            // block top is parentY − (3h + 2g)/2 and node 1's center lands exactly on parentY.
            // With 2 nodes the padded third slot stays empty, so node 1 sits on parentY and node 0
            // above it.
            if (nodeSize % 2 == 0) {
                nodeSize++
            }

            val atColumnY = column.parentY - (nodeSize * nodeHeight + rowGap * (nodeSize - 1)) / 2f

            val atColumnX = (rootNodeStartX + index * (nodeWidth + colGap)).toInt()

            // The root column has no parent, so connectors are drawn only for deeper columns: a
            // stub left from each node, a vertical spine through the node centers half a gap left
            // of the column, and a stub from the spine toward the previous column at parentY.
            if (index != 0) {
                //绘制节点连线
                for (i in 0 until nodeSize) {
                    if (i < column.nodes.size) {
                        canvas.drawLine(
                            atColumnX + 0f,
                            (nodeHeight / 2f + atColumnY) + (nodeHeight + rowGap) * i,
                            (atColumnX - colGap / 2).toFloat(),
                            (nodeHeight / 2f + atColumnY) + (nodeHeight + rowGap) * i, linePaint
                        )
                    }
                }

                //绘制竖向连线
                val startX = (atColumnX - colGap / 2).toFloat();
                val endX = (atColumnX - colGap / 2).toFloat()

                // When the count was padded, the spine stops at slot nodeSize − 2, the last real
                // node, instead of reaching the empty slot.
                if (column.nodes.size == nodeSize) {
                    canvas.drawLine(
                        startX, (nodeHeight / 2f + atColumnY),
                        endX, (nodeHeight / 2f + atColumnY)
                                + (nodeHeight + rowGap) * (nodeSize - 1), linePaint
                    )
                } else {
                    //填充连线大小
                    canvas.drawLine(
                        startX, (nodeHeight / 2f + atColumnY),
                        endX, (nodeHeight / 2f + atColumnY)
                                + (nodeHeight + rowGap) * (nodeSize - 2), linePaint
                    )
                }

                //与父节点连线
                val middleParentNodeX = column.parentY.toFloat()

                canvas.drawLine(
                    (atColumnX - colGap / 2).toFloat(),
                    middleParentNodeX, atColumnX - colGap.toFloat(), middleParentNodeX, linePaint
                )
            }

            //绘制节点背景
            for (j in 0 until nodeSize) {

                if( j < column.nodes.size){
                    val nodeY = ((nodeHeight + rowGap) * j + atColumnY).roundToInt()

                    val text = column.nodes[j].str

                    canvas.drawRoundRect(
                        atColumnX + 0f, nodeY + 0f,
                        atColumnX + nodeWidth, nodeY + nodeHeight, nodeRadius, nodeRadius, paint
                    )

                    // The label is cut with an ellipsis to 5 dp less than the box width; textPaint
                    // centers it horizontally, and adding textHeight / 2 to the box's vertical
                    // middle sets the baseline so the glyphs sit centered.
                    canvas.drawText(
                        TextUtils.ellipsize(
                            text, (TextPaint(textPaint)),
                            nodeWidth - DensityUtils.dpToPx(5),
                            TextUtils.TruncateAt.END
                        ).toString(),
                        atColumnX + nodeWidth / 2f,
                        nodeY + textHeight / 2f + nodeHeight / 2f, textPaint
                    )

                }

            }

        }
    }

    /**
     * DOWN records the start, MOVE drags the tree, and UP treats a short, still press as a tap on
     * a node. Returning true for every non-null event keeps the rest of the gesture coming to this
     * view.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return super.onTouchEvent(event)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y

                lastX = downX
                lastY = downY

                downEventTime = event.eventTime.toFloat()
            }

            MotionEvent.ACTION_UP -> {
                upX = event.x
                upY = event.y

                val upEventTime = event.eventTime.toFloat()

                // Presses of 500 ms or longer are consumed without selecting anything.
                if (upEventTime - downEventTime >= 500) {
                    return true
                }

                // A tap must move less than 10 px on both axes; larger movements were already
                // applied as drags.
                if (abs(upX - downX) < 10 && abs((upY - downY)) < 10) {

                    val eventX = downX
                    val eventY = downY

                    // 列在点击处理中可能被移除，因此按点击前的列数遍历
                    val columnSize = columns.size
                    for (level in 0 until columnSize) {

                        // Column level spans x from rootNodeStartX + level·(nodeWidth + colGap) to
                        // that plus nodeWidth, exclusive at both ends, so a tap in a gap hits
                        // nothing.
                        if (eventX > rootNodeStartX + (nodeWidth + colGap) * level &&
                            eventX < rootNodeStartX + nodeWidth + (nodeWidth + colGap) * level
                        ) {

                            // The root column at level 0 is never selectable, so selectNodes[0]
                            // stays null and parentStr is empty for level-1 taps.
                            if (level > 0) {

                                val col = columns[level]

                                var nodeSize = col.nodes.size

                                if (nodeSize % 2 == 0) {
                                    nodeSize++
                                }

                                val fatherNodeY = col.parentY


                                // Same layout as onDraw but rounded to whole pixels before rows
                                // are tested; rows past the real node count, the padded slot, are
                                // skipped.
                                val atColumnY = (fatherNodeY - (nodeSize * nodeHeight + rowGap * (nodeSize - 1)) / 2f).roundToInt()

                                for (position in 0 until nodeSize) {
                                    if (position < col.nodes.size) {
                                        val nodeY = atColumnY + (nodeHeight + rowGap) * position

                                        if (eventY > nodeY && eventY < nodeY + nodeHeight) {

                                            selectColumnPosition = level
                                            // selectNodes has one slot per level 0 to 5 and holds
                                            // the node last tapped at each level; requests read
                                            // the entries at and above the tapped level.
                                            selectNodes[level] = col.nodes[position]

                                            selectDownY =
                                                (nodeY + nodeHeight / 2f).roundToInt()

                                            val parentId = col.nodes[position].id

                                            //选择不同需要加载新数据
                                            val chosen_level = selectColumnPosition


                                            // Re-tapping the node that produced the current last
                                            // column does nothing, except at level 5, which always
                                            // goes through so the derived-word callback fires on
                                            // every tap. lastChosenLevel and lastChosenPosition
                                            // are set only after a non-empty column is added and
                                            // cleared when deeper columns are removed, so a tap
                                            // that loaded nothing can be retried.
                                            if (lastChosenLevel != chosen_level || lastChosenPosition != position || chosen_level == 5) {

                                                // Only a level-1 tap changes selectType; the three
                                                // rows of the fixed column map to prefix, suffix and
                                                // all.
                                                if (chosen_level == 1) {
                                                    when (position) {
                                                        0 -> {
                                                            selectType = "prefix"
                                                        }
                                                        1 -> {
                                                            selectType = "suffix"
                                                        }

                                                        2 -> {
                                                            selectType = "all"
                                                        }

                                                        else -> {
                                                            selectType = ""
                                                        }
                                                    }

                                                }


                                                // The level and center y are copied into locals so
                                                // the coroutine uses this tap's values even if a
                                                // later tap changes the shared fields first.
                                                val chosenLevel = selectColumnPosition

                                                val chosenNodeCenterY = selectDownY

                                                //缓存
                                                val cacheNode = cacheMap[parentId]

                                                // Cancelling before the removal below keeps an older
                                                // load from appending its column onto the trimmed
                                                // list.
                                                loadJob?.cancel()

                                                // parentStr is the label at the level above and
                                                // choseStr the tapped label; both go to the API and,
                                                // at level 5, to clickDerivedWord.
                                                val parentStr = if (selectNodes[chosenLevel - 1] != null)
                                                    selectNodes[chosenLevel - 1]!!.str
                                                else ""

                                                val choseStr = if (selectNodes[chosenLevel] != null)
                                                    selectNodes[chosenLevel]!!.str
                                                else ""

                                                Logger.logDebug("chosen_level: $chosenLevel $parentStr $choseStr $position ${columns[chosenLevel]}")
                                                val currentNode = columns[chosenLevel].nodes[position]

                                                //加载新列之前,需要先清理后面的数据

                                                for (i in columns.size - 1 downTo 1) {
                                                    // Columns are walked from the end so removeAt does
                                                    // not shift indexes not yet visited; every column
                                                    // deeper than the tapped level goes, and index 0 is
                                                    // never reached. This runs before the load, so the
                                                    // deeper columns stay gone even if the load yields
                                                    // nothing.
                                                    if (columns[i].level > chosenLevel) {
                                                        columns.removeAt(i)
                                                        lastChosenLevel = -1
                                                        lastChosenPosition = -1
                                                    }
                                                }

                                                // Runs on the main dispatcher, so columns and the
                                                // view are changed on the UI thread.
                                                loadJob = CoroutineScope(Dispatchers.Main).launch {
                                                    val newLevel = chosenLevel + 1

                                                    // The new column sits at level chosenLevel + 1,
                                                    // hangs from the tapped node's center y and starts
                                                    // empty.
                                                    val newNodeColumn =
                                                        ColumnNode(newLevel, chosenNodeCenterY, emptyList())

                                                    if (cacheNode != null) {
                                                        // A cache hit reuses the stored node list with its
                                                        // ids, so nodes inside it keep their own cache
                                                        // entries.
                                                        newNodeColumn.nodes = cacheNode.nodes
                                                    } else {
                                                        getDataFromRemote(
                                                            chosenLevel, position,
                                                            parentStr, choseStr
                                                        )?.let {
                                                            if (it.isNotEmpty()) {
                                                                // Each returned string becomes a Node with a fresh
                                                                // random id, so a new download of the same labels
                                                                // never matches earlier cache keys.
                                                                newNodeColumn.nodes = it.map {
                                                                    ColumnNode.Node(
                                                                        UUID.randomUUID()
                                                                            .toString(), it
                                                                    )
                                                                }

                                                                // Empty and failed results are not cached, so the
                                                                // next tap on this node asks the server again.
                                                                cacheMap[parentId] =
                                                                    newNodeColumn
                                                            }
                                                        }
                                                    }

                                                    // Only a non-empty result updates
                                                    // lastChosenLevel/Position and adds the column;
                                                    // otherwise the tree stays trimmed to the tapped
                                                    // level.
                                                    if (newNodeColumn.nodes.isNotEmpty()) {
                                                        lastChosenLevel = chosenLevel
                                                        lastChosenPosition = position

                                                        columns.add(newNodeColumn)

                                                        //重新计算并重绘画面
                                                        val count = newLevel + 1

                                                        // Calls setMeasuredDimension with recomputed sizes,
                                                        // which also updates contentWidth and contentHeight
                                                        // for the new column count.
                                                        setMeasuredDimension(
                                                            computeWidth(),
                                                            computeHeight()
                                                        )
                                                        // Width from the root's left edge through the new
                                                        // column plus one gap: count = newLevel + 1 columns
                                                        // of nodeWidth + colGap. With 330 and 18 px, a new
                                                        // level-3 column gives 4·348 = 1392 px.
                                                        val measureWidth = count.times(nodeWidth) + count.times(colGap)

                                                        Logger.logDebug(
                                                            "XXXX: "  +
                                                                    (rootNodeStartX) + " " + (getStatusBarHeight() + rootNodeStartX)
                                                                    + " " + measureWidth + " " + getStatusBarHeight()
                                                        )

                                                        // When the tree is already scrolled left, it scrolls
                                                        // further if this width exceeds the visible width
                                                        // plus the negative origin, animating rootNodeStartX
                                                        // to the computed target.
                                                        if (rootNodeStartX < 0 &&
                                                            measureWidth > getStatusBarHeight() + rootNodeStartX
                                                        ) {

                                                            val targetX =
                                                                rootNodeStartX - (measureWidth - (abs(
                                                                        rootNodeStartX
                                                                    ) + getStatusBarHeight())).roundToInt()

                                                            val animator =
                                                                ValueAnimator.ofInt(
                                                                    rootNodeStartX,
                                                                    targetX
                                                                )
                                                            // Each frame writes the origin and redraws; a drag
                                                            // during the animation is overwritten by the next
                                                            // frame, since ACTION_MOVE writes the same field.
                                                            animator.addUpdateListener {
                                                                rootNodeStartX = it.animatedValue as Int
                                                                invalidate()
                                                            }
                                                            scrollAnimator = animator
                                                            animator.start()

                                                        } else if (rootNodeStartX >= 0) {
                                                            // With the origin at or right of 0, the room right
                                                            // of the root is the visible width W minus
                                                            // rootNodeStartX. Example: W = 1080, origin 330,
                                                            // measureWidth 1392: 1392 > 750, so the animation
                                                            // runs from 330 to 330 − (1392 − 750) = −312.
                                                            if (measureWidth > getStatusBarHeight() - rootNodeStartX) {
                                                                val animator =
                                                                    ValueAnimator.ofInt(
                                                                        rootNodeStartX,
                                                                        rootNodeStartX - (measureWidth - (getStatusBarHeight() - rootNodeStartX)).roundToInt()
                                                                    )

                                                                animator.addUpdateListener {
                                                                    rootNodeStartX = it.animatedValue as Int
                                                                    invalidate()
                                                                }

                                                                scrollAnimator = animator
                                                                animator.start()
                                                            } else {
                                                                // No scroll is needed; the redraw shows the new
                                                                // column.
                                                                invalidate()
                                                            }
                                                        } else {
                                                            invalidate()
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Moves the horizontal origin by dX within bounds, and every column's parentY by dY
            // unless that would take the root past the vertical bounds; all columns shift
            // together, so their relative layout is kept.
            MotionEvent.ACTION_MOVE -> {

                dX = event.x - lastX
                dY = event.y - lastY

                lastX = event.x
                lastY = event.y

                // Left bound: the origin may go no further left than the placeholder grid's width
                // minus the visible width. Example: 7 columns of 348 px = 2436 px on a 1080 px
                // screen give 1356, so rootNodeStartX stays at −1356 or above.
                val maxScrollTo = columnCount * nodeWidth + colGap * columnCount - getStatusBarHeight()

                // Right bound: one node width plus a gap, 348 px with nodeWidth 330 and colGap 18.
                val minScroll = 1 * nodeWidth + colGap

                // Vertical bound s: half a box plus rowCount box-and-gap steps; with 34 px boxes,
                // 6 px gaps and 20 rows that is 17 + 20·40 = 817 px.
                val s =
                    nodeHeight / 2 + (rowCount * nodeHeight + rowGap * rowCount)

                val rootParentY = columns[0].parentY

                Logger.logDebug("measureWidth(): " + computeWidth())

                Logger.logDebug(
                    "rootParentY: $rootParentY ${s} ${computeWidth()} ${s - rootParentY} ${contentHeight}"
                )

                Logger.logDebug("rootNodeStartX: $rootNodeStartX")

                rootNodeStartX += dX.toInt()

                if (rootNodeStartX < 0) {
                    if (abs(rootNodeStartX) >= maxScrollTo) {
                        rootNodeStartX =
                            -abs(maxScrollTo).roundToInt()
                    }
                }

                if (rootNodeStartX > minScroll) {
                    rootNodeStartX = minScroll.roundToInt()
                }

                // The root's parentY may not go above 0 so far that its distance above 0 plus
                // contentHeight exceeds s, nor go past s; in those two cases the parentY values
                // stay as they are and only the horizontal move applies.
                if (rootParentY + dY.toInt() < 0 && abs(rootParentY + dY.toInt()) + contentHeight > s) {
                    columns.forEach {
                        it.parentY = it.parentY
                    }
                } else if (rootParentY + dY.toInt() > s) {
                    columns.forEach {
                        it.parentY = it.parentY
                    }
                } else {
                    columns.forEach {
                        it.parentY += dY.toInt()
                    }
                }

                invalidate()
            }
        }

        return true
    }

    /**
     * Builds the request for the column after selectColumn from the shared selection: target,
     * selectType, and the labels at and above the tapped level. Returns null after any exception,
     * showing a toast only for an unknown host, and also for level 5, which only invokes
     * clickDerivedWord.
     */
    private suspend fun getDataFromRemote(
        selectColumn: Int,
        selectNodePosition: Int,
        parentStr: String,
        choseStr: String
    ): List<String>? {
        Logger.logDebug("selectNodePosition: $selectNodePosition chosenLevel: $selectColumn ${selectType}")

        // Level 0 yields the same three labels as the initial second column, without a request.
        if (selectColumn == 0) {
            //词根词缀树
            return listOf("常用前缀", "常用后缀", "PIE词根词缀")
        }

        try {
            when (selectColumn) {
                1 -> {
                    // Level 1 runs its call on the IO dispatcher and returns the list for the
                    // chosen category.
                    return withContext(Dispatchers.IO) {
                        server.listTreeNodes(target, selectType).data
                    }
                }

                2 -> {
                    return server.listClassificationNodes(target, selectType, choseStr).data
                }

                3 -> {
                    // Level 3 maps each returned item to its pie field.
                    return server.listPieModes(target, selectType, parentStr, choseStr).data
                        .map { it.pie }
                }

                4 -> {
                    // Level 4 also sends the labels chosen at levels 2 and 3, or empty strings
                    // where none is stored.
                    val first = if (selectNodes[selectColumn - 2] != null)
                        selectNodes[selectColumn - 2]!!.str
                    else ""

                    val second =
                        if (selectNodes[selectColumn - 1] != null)
                            selectNodes[selectColumn - 1]!!.str
                        else ""

                    return server.listDerivedRootNodes(target, selectType, choseStr, first, second).data
                }

                5 -> {
                    // Level 5 passes the level-4 and level-5 labels to the callback, then falls
                    // through to return null, so no column is added after level 5.
                    clickDerivedWord?.invoke(parentStr, choseStr)
                }
            }
        } catch (e: Exception) {
            if (e is UnknownHostException) {
                ToastUtil.show("请检查网路")
            }
        }

        return null
    }

    /**
     * Recomputed on every read: the stored book id when the config limits the tree to target
     * words, otherwise an empty string.
     */
    private val target: String
        get() = run {
            return@run if (TreeViewConfig.isOnlyTargetWords())
                TargetBookStore.getBookId()
            else
                ""
        }

    /**
     * Created on first use, from inside getDataFromRemote.
     */
    private val server: TreeNodeApi by lazy { ApiFactory.create(TreeNodeApi::class.java) }

    //点击派生词回调
    var clickDerivedWord: ((String, String) -> Any?)? = null

    /**
     * One column: its depth, the center y of the parent node it hangs from (shifted by vertical
     * drags), and its nodes. hashCode mixes level, nodes and parentY, the same properties the
     * generated equals compares, so a column's hash changes whenever it is dragged.
     */
    data class ColumnNode(
        val level: Int, var parentY: Int, var nodes: List<Node>
    ) {

        /**
         * Empty column at level 0 with parentY 0.
         */
        constructor() : this(0, 0, emptyList())

        override fun hashCode(): Int {
            return (level.hashCode() * 31 + nodes.hashCode()) * 31 + parentY.hashCode()
        }

        override fun toString(): String {
            return "ColumnNode(level=$level, nodes=$nodes, parentY=$parentY)"
        }

        /**
         * Gives each node a random UUID id, so equal labels still get distinct ids and distinct
         * cache entries.
         */
        object NodeFactory {
            fun createNode(str: String): Node {
                return Node(UUID.randomUUID().toString(), str)
            }
        }

        /**
         * id keys cacheMap; str is the label that is drawn and sent to the API.
         */
        data class Node(val id: String, val str: String)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
