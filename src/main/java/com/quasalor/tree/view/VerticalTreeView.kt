/*
 * Draws a scrollable tree whose rows stack downward over a fixed grid of rounded cells, and grows
 * it one row per tap. rowLines holds the rows. onDraw lays each row out from its parent's
 * rectangle and records every node's rectangle in nodeRects. onTouchEvent hit-tests those
 * rectangles in content coordinates, trims the rows below the tapped node and calls reloadData.
 * reloadData cancels any earlier load and fills the next row from childCache or from
 * getDataFromRemote. Dragging changes the offset through setScrollOffset, which keeps it inside
 * the content bounds.
 */
package com.quasalor.tree.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Typeface
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

import androidx.core.content.res.ResourcesCompat

import app.api.ApiFactory
import app.api.TreeNodeApi
import session.TargetBookStore
import display.dp
import display.ScreenUtil
import app.log2.Logger

import com.quasalor.tree.R

import config.treeview.TreeViewConfig

import toast.ToastUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.net.UnknownHostException
import java.util.UUID

import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The view holds all tree state itself; the JvmOverloads constructor lets it be inflated from XML
 * or built in code.
 */
class VerticalTreeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    // 滚动偏移
    private var scrollY = 0f
    /**
     * Both offsets stay between zero and minus the amount the content overhangs the view, because
     * setScrollOffset clamps them; onDraw translates the canvas by them.
     */
    private var scrollX = 0f

    /**
     * Row index in rowLines of the most recently tapped node; each tap removes the rows after it,
     * and the loaded row is appended at currentLevel + 1.
     */
    var currentLevel = 0
    /**
     * The API client is created on first access through the server getter, not when the view is
     * built.
     */
    private val serverLazy = lazy { ApiFactory.create(TreeNodeApi::class.java) }
    /**
     * The running row load; reloadData cancels it before starting a new one, so only the latest
     * tap can append a row.
     */
    private var job: Job? = null
    /**
     * Receives the tapped node's parent text and the tapped node's own text when a node in row 5
     * is tapped; such a tap loads no row.
     */
    var clickDerivedWord: ((String, String) -> Any?)? = null
    /**
     * Set when a row-1 node is tapped, from that node's position, and sent with every request made
     * for rows 1 to 4.
     */
    var chosenValue = ""

    /**
     * Picks the request by the row the tap came from. Row 0 returns three texts without a request,
     * one for each child slot under the root. Rows 1 to 4 each call a different endpoint, and row
     * 5 only fires the callback. selectNodePosition is only logged.
     */
    private suspend fun getDataFromRemote(
        node: RowLine.Node,
        chosenLevel: Int,
        selectNodePosition: Int,
        parentStr: String,
        choseStr: String
    ): List<String>? {
        Logger.logDebug(
            "selectNodePosition: $selectNodePosition chosenLevel: $chosenLevel $chosenValue $choseStr",
        )
        if (chosenLevel == 0) {
            return mutableListOf("", "", "")
        }
        var valueList: List<String>? = null
        try {
            when (chosenLevel) {
                1 -> {
                    // 切换到IO线程处理数据
                    valueList = withContext(Dispatchers.IO) {
                        server.listTreeNodes(
                            target, chosenValue
                        ).data
                    }
                }

                2 -> {
                    valueList =
                        server.listClassificationNodes(target, chosenValue, choseStr).data
                }

                // Each returned entry's pie field becomes one node text.
                3 -> {
                    valueList = server
                        .listPieModes(target, chosenValue, parentStr, choseStr).data
                        .map {
                            it.pie
                        }
                }

                // node is the tapped row-4 node, n is its row-3 parent and parent is the row-2
                // grandparent. parentSrc therefore carries the grandparent's text and
                // parentSrcNode the parent's text.
                4 -> {
                    val n = findNode(node.parentId)
                    val parent = findNode(n?.node?.parentId ?: "")
                    val parentSrc = parent?.node?.str ?: ""
                    val parentSrcNode = n?.node?.str ?: ""
                    valueList =
                        server.listDerivedRootNodes(
                            target,
                            chosenValue,
                            choseStr,
                            parentSrc,
                            parentSrcNode
                        ).data
                }

                // valueList stays null, so reloadData adds no row under a row-5 node.
                5 -> {
                    // 通知外部点击了派生词
                    clickDerivedWord?.invoke(parentStr, choseStr)
                }
            }
        } catch (e: Exception) {
            // Only an unknown host shows a toast. Every other failure is dropped and null is
            // returned, including the cancellation thrown when a newer tap cancels the job, so a
            // failed or cancelled load appends nothing.
            when (e) {
                is UnknownHostException -> {
                    ToastUtil.show("")
                }
            }
        }
        return valueList
    }

    /**
     * Resolves serverLazy on first use.
     */
    private val server: TreeNodeApi
        get() {
            return serverLazy.value
        }

    /**
     * One tree row. level is the depth the row was created for, and nodes lists its children left
     * to right. nodes is a var so reloadData can fill a row after constructing it.
     */
    data class RowLine(val level: Int = 0, var nodes: List<Node> = listOf()) {
        object NodeFactory {
            /**
             * Every node gets a random UUID, so nodes with equal text remain distinct keys in
             * nodeRects and childCache.
             */
            fun createNode(parentId: String, text: String): Node {
                val id = UUID.randomUUID().toString()
                return Node(parentId, id, text)
            }
        }

        data class Node(val parentId: String, val id: String, val str: String)
    }

    /**
     * Result of findNode. index is the node's position within its row, and parentIndex is the
     * row's position in rowLines, not the index of a parent node.
     */
    data class NodeData(val node: RowLine.Node, val index: Int, val parentIndex: Int)

    /**
     * The getter is read again for each request, so a change to the config or the stored book
     * applies from the next load.
     */
    private val target: String
        get() {
            return if (TreeViewConfig.isOnlyTargetWords()) TargetBookStore.getBookId() else ""
        }

    // 同层节点之间的间距（左右）
    private val horizontalGap = 6.dp
    // 层级之间的间距（上下）
    private val verticalGap = 6.dp
    // 节点宽度
    private val nodeWidth = 34f.dp
    // 节点高度
    private val nodeHeight = 110f.dp
    // 圆角半径
    private val cornerRadius = 10f.dp

    // 全局数据
    private val rowLines = mutableListOf<RowLine>()
    // 节点id和节点Rect对应的映射表
    private val nodeRects = HashMap<String, Rect>()

    /**
     * Set after the first onMeasure, so the starting scroll position is applied once and later
     * layouts keep wherever the user scrolled.
     */
    private var initialized = false
    private val verticalText = true //竖向文字

    // 画笔初始化
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // The stroke is 1dp wide; setNodeColor replaces the color for each row.
        isAntiAlias = true
        color = resources.getColor(R.color.tree_node1_line_color)
        strokeWidth = 1.dp.toFloat()
        style = Paint.Style.STROKE
    }

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = resources.getColor(R.color.tree_node1_background)
        strokeWidth = 1f.dp
        style = Paint.Style.FILL
    }

    /**
     * Size is 12sp converted with the system display metrics. CENTER alignment makes the x passed
     * when drawing the middle of each line.
     */
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = Typeface.MONOSPACE
        color = resources.getColor(R.color.tree_node1_text_color)
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 12f, Resources.getSystem().displayMetrics
        )
        textAlign = Paint.Align.CENTER
    }

    /**
     * Switches all three paints to one row's color set: rows 0 to 5 use sets node1 to node6. A
     * deeper row matches no branch and keeps the colors set for the row before it.
     */
    private fun setNodeColor(level: Int) {
        when (level) {
            0 -> {
                linePaint.color = resolveColor(R.color.tree_node1_line_color)
                fillPaint.color = resolveColor(R.color.tree_node1_background)
                textPaint.color = resolveColor(R.color.tree_node1_text_color)
            }

            1 -> {
                linePaint.color = resolveColor(R.color.tree_node2_line_color)
                fillPaint.color = resolveColor(R.color.tree_node2_background)
                textPaint.color = resolveColor(R.color.tree_node2_text_color)
            }

            2 -> {
                linePaint.color = resolveColor(R.color.tree_node3_line_color)
                fillPaint.color = resolveColor(R.color.tree_node3_background)
                textPaint.color = resolveColor(R.color.tree_node3_text_color)
            }

            3 -> {
                linePaint.color = resolveColor(R.color.tree_node4_line_color)
                fillPaint.color = resolveColor(R.color.tree_node4_background)
                textPaint.color = resolveColor(R.color.tree_node4_text_color)
            }

            4 -> {
                linePaint.color = resolveColor(R.color.tree_node5_line_color)
                fillPaint.color = resolveColor(R.color.tree_node5_background)
                textPaint.color = resolveColor(R.color.tree_node5_text_color)
            }

            5 -> {
                linePaint.color = resolveColor(R.color.tree_node6_line_color)
                fillPaint.color = resolveColor(R.color.tree_node6_background)
                textPaint.color = resolveColor(R.color.tree_node6_text_color)
            }
        }
        return
    }

    /**
     * The grid is 14 rows of nodeHeight plus verticalGap, which is 1624dp before conversion to
     * pixels. The view height is used when it is larger, so the vertical scroll range is never
     * negative.
     */
    val contentHeight: Int
        get() {
            val a = ((nodeHeight + verticalGap) * rowsOfSquare).roundToInt()
            if (a < measuredHeight) {
                return measuredHeight
            } else {
                return a
            }
        }

    // 设置偏移并约束在内容范围内
    fun setScrollOffset(dx: Float, dy: Float) {
        // dx and dy are distances scrolled into the content, so they are negated. Example: with
        // contentWidth 2000px and measuredWidth 1080px, dx 1200 gives scrollX -1200, clamped to
        // -920, while dx -50 gives 50, clamped to 0.
        scrollX = -dx
        scrollY = -dy

        // 约束滚动范围
        if (scrollX > 0) scrollX = 0f
        if (scrollY > 0) scrollY = 0f

        if (abs(scrollY) > (contentHeight - measuredHeight)) {
            scrollY = -(contentHeight - measuredHeight).toFloat()
        }
        if (abs(scrollX) > (contentWidth - measuredWidth)) {
            scrollX = -(contentWidth - measuredWidth).toFloat()
        }
        invalidate()
    }

    // 将每个节点看成平均占据宽度或者高度后的大小，将会以此为单位来分割屏幕
    private val columnsOfSquare = 41
    /**
     * The grid is 41 columns by 14 rows. onDraw places the root in column 20, the exact middle,
     * and in row 7.
     */
    private val rowsOfSquare = 14

    /**
     * 41 × (34dp + 6dp) = 1640dp, or the view width when that is wider.
     */
    val contentWidth: Int
        get() {
            val a = ((nodeWidth + horizontalGap) * columnsOfSquare).roundToInt()
            if (a < measuredWidth) {
                return measuredWidth
            } else {
                return a
            }
        }

    /**
     * Background grid in content coordinates, so it scrolls with the tree; it is built on the
     * first draw and reused afterward.
     */
    private val path = Path()

    /**
     * Resolves the color against the context's theme.
     */
    fun resolveColor(colorRes: Int): Int {
        return ResourcesCompat.getColor(resources, colorRes, context.theme)
    }

    /**
     * Linear scan over every row that returns the first node with this id. It returns null once
     * the node's row has been removed, which is how the touch handler ignores stale rectangles.
     */
    fun findNode(id: String): NodeData? {
        rowLines.forEachIndexed { idx, rowLine ->
            rowLine.nodes.forEachIndexed { _idx, _node ->
                if (_node.id == id) {
                    return NodeData(_node, _idx, idx)
                }
            }
        }
        return null
    }

    /**
     * Seeds row 0 with the root and row 1 with three children of the root, so two rows show before
     * any data loads. The three positions are the indexes a level-1 tap maps to chosenValue.
     */
    init {
        TextPaint()
        val id = ""
        val root = RowLine.NodeFactory.createNode(id, "")
        rowLines.add(
            RowLine(
                0, mutableListOf(
                    root
                )
            )
        )
        val lvl2id = root.id
        rowLines.add(
            RowLine(
                1, mutableListOf(
                    RowLine.NodeFactory.createNode(lvl2id, ""),
                    RowLine.NodeFactory.createNode(lvl2id, ""),
                    RowLine.NodeFactory.createNode(lvl2id, "")
                )
            )
        )
    }

    /**
     * Draws in content coordinates after translating by the scroll offset: first the grid, then
     * each row from top to bottom. Row order matters, because each child reads its parent's
     * rectangle from nodeRects, and the parent's row writes it earlier in the same pass.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.translate(scrollX, scrollY)  // 应用滚动偏移
        fillPaint.color = resolveColor(R.color.tree_background_node_color)

        // Only the first draw fills path; every later draw reuses it.
        if (path.isEmpty) {
            var square_left: Float
            var square_top: Float
            // 绘制背景方格
            for (x in 0 until columnsOfSquare) {
                square_left = x * (horizontalGap + nodeWidth)
                Logger.logDebug("level_left: $square_left $x $columnsOfSquare")
                for (y in 0 until rowsOfSquare) {
                    square_top = y * (verticalGap + nodeHeight)
                    Logger.logDebug("square_top: $square_top $y")
                    path.addRoundRect(
                        square_left,
                        square_top,
                        square_left + nodeWidth,
                        square_top + nodeHeight,
                        cornerRadius,
                        cornerRadius,
                        Path.Direction.CW
                    )
                }
            }
            canvas.drawPath(path, fillPaint)
        } else {
            canvas.drawPath(path, fillPaint)
        }

        // 树从中间行开始绘制
        val startRow = (rowsOfSquare / 2f).roundToInt()
        // The root sits at column 20 and at row round(14 / 2) = 7.
        val level_left = 20 * (nodeWidth + horizontalGap)
        val level_top = startRow * (verticalGap + nodeHeight)

        Logger.logDebug("level_top: 20 $startRow")

        Logger.logDebug("level_top: $level_left $level_top $contentWidth $contentHeight")
        Logger.logDebug("level_top: $scrollX $scrollY")

        fillPaint.color = resolveColor(R.color.tree_node1_background)

        // 绘制树状结构
        // i中的level体现出了根据层级进行不同颜色的设置
        rowLines.forEachIndexed outer@{ indexI, level ->
            setNodeColor(indexI)
            // Row i is drawn i cells below the root's row.
            val square_top = level_top + indexI * (verticalGap + nodeHeight)
            val nodes = level.nodes
            // An even count is padded to the next odd number so the centering below keeps a middle
            // slot under the parent. For example, 2 children give nodesLength 3, and the loop
            // skips the extra index.
            var nodesLength = nodes.size
            var isEven = false
            if (nodesLength % 2 == 0) {
                nodesLength += 1
                isEven = true
            }
            Logger.logDebug("level_left: $level_left $indexI $columnsOfSquare")
            for (square_left in 0 until nodesLength) {
                if (square_left >= nodes.size) continue
                val node = nodes[square_left]
                // A child's x is its slot minus half the padded width, measured from the parent's
                // left edge. With cell = nodeWidth + horizontalGap, three children land at
                // parent.left - cell, parent.left and parent.left + cell. Two children land at
                // parent.left - cell and parent.left.
                val parentThisCenterX = if (indexI > 0) {
                    val parentNode = nodeRects[node.parentId]
                    if (parentNode != null) {
                        Logger.logDebug("parent_left: ${parentNode.left}")
                        square_left * (nodeWidth + horizontalGap) + parentNode.left - (nodesLength - 1) * (nodeWidth + horizontalGap) / 2
                    } else {
                        // A child whose parent has no rectangle is placed at x 0.
                        0f
                    }
                } else {
                    level_left
                }

                Logger.logDebug("square_top: $square_top $square_left ${node.id}")

                val rectRight = parentThisCenterX + nodeWidth
                val rectBottom = square_top + nodeHeight
                val nodeRect = Rect(
                    parentThisCenterX.roundToInt(), square_top.roundToInt(), rectRight.roundToInt(), rectBottom.roundToInt()
                )
                // Rectangles are rewritten on every draw, in the content coordinates the touch
                // handler converts taps into.
                nodeRects[node.id] = nodeRect

                canvas.drawRoundRect(
                    parentThisCenterX, square_top, rectRight, rectBottom, cornerRadius, cornerRadius, fillPaint
                )
                // 绘制文本
                canvas.save()
                val tp = textPaint
                val text = node.str
                val isVerticalText = verticalText
                if (isVerticalText) {
                    // Rotates 90 degrees about the node's center so text runs along the node's
                    // height. The layout is nodeHeight minus 4dp wide and holds at most two lines,
                    // ending in an ellipsis when cut.
                    canvas.rotate(
                        90f, parentThisCenterX + nodeWidth / 2, square_top + nodeHeight / 2
                    )
                    val staticLayout =
                        StaticLayout.Builder.obtain(
                            text, 0, text.length, tp, (nodeHeight - 4.dp).roundToInt()
                        ).setEllipsize(TextUtils.TruncateAt.END).setMaxLines(2).build()
                    canvas.translate(
                        parentThisCenterX + nodeWidth / 2, square_top + (nodeHeight - staticLayout.height) / 2
                    )
                    staticLayout.draw(canvas)
                } else {
                    val oneTextHeight = tp.measureText("")
                    val staticLayout = StaticLayout.Builder.obtain(
                        text, 0, text.length, tp, oneTextHeight.roundToInt()
                    ).apply {
                        setEllipsize(TextUtils.TruncateAt.END)
                        setEllipsizedWidth(oneTextHeight.toInt())
                        setMaxLines((nodeHeight / oneTextHeight).roundToInt() - 3)

                    }.build()
                    canvas.translate(
                        parentThisCenterX + nodeWidth / 2, square_top + (nodeHeight - staticLayout.height) / 2
                    )
                    staticLayout.draw(canvas)
                }
                canvas.restore()
            }

            // Row 0 has no parent, so it gets no connectors.
            if (indexI == 0) return@outer
            // 连接父节点和本层子节点：
            // 1.在首尾子节点上方各绘制一条短竖线
            // 2.在首尾子节点之间绘制一条横线
            // 3.从中间子节点向上绘制一条竖线连接父节点
            val star = nodes.first()
            val end = nodes.last()
            // nodes[nodesLength / 2] is the child directly under the parent for odd and padded
            // even counts alike, for example index 1 of 3 or index 2 of 4.
            val center = if (isEven) {
                nodes[nodesLength / 2]
            } else {
                nodes[nodesLength / 2]
            }
            // If any of the three rectangles is missing, the connectors for this row are skipped.
            val starNodeRect = nodeRects[star.id]
            if (starNodeRect == null) return@outer
            val endNodeRect = nodeRects[end.id]
            if (endNodeRect == null) return@outer
            val centerNodeRect = nodeRects[center.id]
            if (centerNodeRect == null) return@outer

            // 绘制子节点竖线
            canvas.drawLine(
                starNodeRect.left.toFloat() + starNodeRect.width() / 2f,
                starNodeRect.top.toFloat() - verticalGap / 2,
                starNodeRect.left.toFloat() + starNodeRect.width() / 2f,
                starNodeRect.top.toFloat(),
                linePaint
            )
            canvas.drawLine(
                starNodeRect.left.toFloat() + starNodeRect.width() / 2f,
                starNodeRect.top.toFloat() - verticalGap / 2,
                endNodeRect.left.toFloat() + endNodeRect.width() / 2f,
                endNodeRect.top.toFloat() - verticalGap / 2,
                linePaint
            )
            canvas.drawLine(
                endNodeRect.left.toFloat() + endNodeRect.width() / 2f,
                endNodeRect.top.toFloat() - verticalGap / 2,
                endNodeRect.left.toFloat() + endNodeRect.width() / 2f,
                endNodeRect.top.toFloat(),
                linePaint
            )
            // This vertical spans the whole gap, from the parent's bottom edge down to the center
            // child's top. It crosses the horizontal bar at half the gap.
            canvas.drawLine(
                centerNodeRect.left.toFloat() + centerNodeRect.width() / 2f,
                centerNodeRect.top.toFloat() - verticalGap.toFloat(),
                centerNodeRect.left.toFloat() + centerNodeRect.width() / 2f,
                centerNodeRect.top.toFloat(),
                linePaint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 首次测量时将主层级居中显示
        if (!initialized) {
            // Puts the content's middle at the view's horizontal center and one third of the way
            // down the view.
            setScrollOffset(
                contentWidth / 2f - measuredWidth / 2, contentHeight / 2f - measuredHeight / 3
            )
            initialized = true
        }
    }

    /**
     * The last pointer position is updated on every move, so each move yields a delta from the
     * previous event.
     */
    private var lastX = 0f
    private var lastY = 0f
    private var dx = 0f
    private var dy = 0f
    /**
     * timeDown, downX and downY are set on ACTION_DOWN and compared on ACTION_UP to tell a tap
     * from a drag.
     */
    private var timeDown = 0f
    private var downX = 0f
    private var downY = 0f
    private var upX = 0f
    private var upY = 0f

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return super.onTouchEvent(event)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                downX = lastX
                lastY = event.y
                downY = lastY
                timeDown = event.eventTime.toFloat()
            }

            MotionEvent.ACTION_UP -> {
                upX = event.x.apply {
                }
                upY = event.y.apply {
                }
                val timeUp = event.eventTime.toFloat()
                // A tap lasts under 500ms and moves less than 10px on each axis; anything else
                // counts as a drag and selects nothing.
                if (timeUp - timeDown < 500 && abs(upX - downX) < 10L && abs(upY - downY) < 10L) {
                    // The offsets are zero or negative, so adding their absolute values turns the
                    // touch point into the content coordinates nodeRects uses.
                    val clickXTrans = Math.abs(scrollX) + downX
                    val clickYTrans = Math.abs(scrollY) + downY
                    nodeRects.forEach { key, value ->
                        // Rects of dropped rows stay in nodeRects: only a node still shown is tapped.
                        val hit = findNode(key)
                        if (hit != null && value.contains(clickXTrans.toInt(), clickYTrans.toInt())) {
                            Logger.logDebug("你点击了${key} ")
                            val x1 = value.left
                            val y1 = value.top
                            Logger.logDebug("你点击了 $clickXTrans $dx $dy $x1 $y1")
                            // The tapped node's row becomes the current level; the rows below it go.
                            currentLevel = hit.parentIndex
                            while (rowLines.size > currentLevel + 1) rowLines.removeAt(rowLines.size - 1)
                            // The type that deeper requests carry is chosen at level 1, as in HorizontalTreeView.
                            if (currentLevel == 1) chosenValue = listOf("prefix", "suffix", "all").getOrElse(hit.index) { "" }
                            // rowLines still holds the tapped node's row after the trim, so
                            // reloadData finds the node at hit.index in row currentLevel.
                            reloadData(
                                findNode(hit.node.parentId)?.node?.str ?: "",
                                hit.node.str,
                                hit.index, childCache[key]
                            )
                        }
                    }
                }
            }

            // Each move adds the finger's delta to the offset. The negated sum undoes the negation
            // inside setScrollOffset.
            MotionEvent.ACTION_MOVE -> {
                dx = event.x - lastX
                dy = event.y - lastY
                lastX = event.x
                lastY = event.y
                setScrollOffset(-(scrollX + dx), -(scrollY + dy))
            }
        }
        // Returning true for every event keeps the rest of the gesture coming after ACTION_DOWN.
        return true
    }

    /**
     * The coroutine runs on Dispatchers.Main, so it starts after the touch handler returns and
     * appends to rowLines on the main thread. A cached row is reused with its existing node ids.
     * Otherwise each fetched text becomes a node with a fresh id, parented to the tapped node, and
     * the row is cached under that node's id. A null or empty result appends nothing and skips the
     * redraw.
     */
    private fun reloadData(
        fullGrandParentText: String,
        fullParentChosenText: String,
        selectNodePosition: Int,
        cacheNode: RowLine?
    ) {
        val selectNode = rowLines[currentLevel].nodes[selectNodePosition]
        // An earlier tap's load still running would add its row under the wrong parent.
        job?.cancel()
        job = CoroutineScope(Dispatchers.Main).launch {
            val newRowLine = RowLine(currentLevel + 1, listOf())
            Logger.logDebug("chosen_level: ${currentLevel} ${fullGrandParentText} ${fullParentChosenText} ${selectNodePosition} ${rowLines[currentLevel]}")
            if (cacheNode != null) newRowLine.nodes = cacheNode.nodes
            else {
                val nodeText = getDataFromRemote(
                    selectNode, currentLevel, selectNodePosition, fullGrandParentText, fullParentChosenText
                )
                if (!nodeText.isNullOrEmpty()) {
                    newRowLine.nodes = nodeText.map { text ->
                        RowLine.Node(
                            selectNode.id, UUID.randomUUID().toString(), text
                        )
                    }
                    childCache[selectNode.id] = newRowLine
                }
            }
            if (newRowLine.nodes.isNotEmpty()) {
                rowLines.add(newRowLine)
                val _level = newRowLine.level + 1
                val level_left = _level * nodeWidth + _level * horizontalGap

                val position = ScreenUtil.getScreenWidth(context)
                val w = ScreenUtil.getScreenWidth(context)
                Logger.logDebug("$position $level_left $w")

                // The redraw places the new row under the tapped node using that node's rectangle.
                invalidate()
            }
        }
    }

    /**
     * Loaded child rows keyed by the id of the node they were loaded under. Entries are never
     * removed, so tapping the same node again reuses its row without a request; this includes the
     * row returned for a root tap.
     */
    private val childCache: HashMap<String, RowLine> = hashMapOf()
}
