/*
 * A FrameLayout that shows parsed subtitle lines in a SubtitleRV, highlights one line and keeps it
 * in view, and floats a recover button at the bottom end. setSubtitleData parses SRT text into the
 * subtitles list, resets the selection and passes the result to onDataCallback. selectItem then
 * takes an index, repaints the old and new rows, and scrolls toward the new one unless the list is
 * being touched or canScroll is false. Adapter state such as selectedPosition, viewType and
 * textSize is changed here and followed by a notify call so rows rebind.
 */
package com.quasalor.subtitle.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.ActionRouter
import callbacks.HandleScrollCallback
import callbacks.ItemClickCallback
import callbacks.ListConsumer
import callbacks.RecoverClickCallback
import callbacks.ViewUpdater
import com.quasalor.subtitle.R
import com.quasalor.subtitle.SubtitleViewType
import com.quasalor.subtitle.view.adapter.SRTRVAdapter
import kotlin.math.roundToInt
import display.DensityUtils
import app.log2.Logger
import srt.SubtitleLine
import srt.SubtitleTime

class SubtitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    lateinit var recyclerView: SubtitleRV
    var handle = false
    /**
     * The initializer sets the backing field without running the setter, so it never touches the
     * not-yet-created adapter; later assignments push the type to the adapter and rebind every
     * row.
     */
    var viewType: SubtitleViewType = SubtitleViewType.ENGLISH_CHINESE
        set(value) {
            field = value
            adapter.viewType = value
            adapter.notifyDataSetChanged()
        }
    /**
     * Passed to the adapter's constructor and never reassigned; setSubtitleData clears and refills
     * it.
     */
    private val subtitles = ArrayList<SubtitleLine>()
    private lateinit var adapter: SRTRVAdapter
    var itemClick: (Int) -> Unit =
        ItemClickCallback()
    var canScroll = true
    /**
     * Index that was selected before the latest selectItem change; it is -1 after init and after
     * new data.
     */
    var preIndex = 0
    var onDataCallback: (List<SubtitleLine>) -> Unit =
        ListConsumer(0)
    lateinit var recoverView: AppCompatImageView

    val size: Int
        get() = subtitles.size

    val dataArray: List<SubtitleLine>
        get() = subtitles

    init {
        //init adapter
        recyclerView = SubtitleRV(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            // With no item animator, the row changes made by selectItem appear without change
            // animations.
            itemAnimator = null
            layoutManager = CenterLayoutManager(context)
        }
        addView(recyclerView)
        adapter = SRTRVAdapter(subtitles, viewType)
        adapter.onEnglishClick = ViewUpdater(this, 0)
        adapter.onChineseClick =
            ActionRouter(this, 0)
        recyclerView.adapter = adapter
        //init recover
        recoverView = AppCompatImageView(context)
        recoverView.apply {
            elevation = 8f
            setImageResource(R.drawable.ic_recover)
            visibility = GONE
            setOnClickListener(
                RecoverClickCallback(this@SubtitleView, 0)
            )
        }
        //init recoverLayoutParams
        val recoverLayoutParams = LayoutParams(
            DensityUtils.dpToPx(60),
            DensityUtils.dpToPx(60)
        )
        recoverLayoutParams.gravity = Gravity.END or Gravity.BOTTOM
        val margin = DensityUtils.dpToPx(16)
        recoverLayoutParams.setMargins(margin, margin, margin, margin)
        addView(recoverView, recoverLayoutParams)
        //init scroll listener
        recyclerView.handleScroll =
            HandleScrollCallback(this, 0)
        // Overrides the 0 from the declaration so that no earlier selection is recorded.
        preIndex = -1
    }

    /**
     * Ignores indices outside 0 until the adapter's list size, and ignores repeats of the current
     * selection. For example, with 3 selected, a call with 4 sets preIndex to 3, gives rows 3 and
     * 4 a status partial rebind, then scrolls to 4 unless touching is set or canScroll is false.
     */
    fun selectItem(curValue: Int) {
        if (curValue < 0) {
            return
        }
        if (curValue >= adapter.subtitles.size) {
            return
        }
        val preValue = adapter.selectedPosition
        if (preValue == curValue) {
            return
        }
        preIndex = preValue
        adapter.selectedPosition = curValue
        adapter.notifyItemChanged(preValue, "status")
        adapter.notifyItemChanged(curValue, "status")
        if (recyclerView.touching || !canScroll) {
            return
        } else {
            scrollToCenter(curValue)
        }
    }

    /**
     * Starts a smooth scroll through the layout manager. If the target is far from the middle of
     * the visible range, it then jumps near the target first, so the final smooth scroll covers
     * only about one screen.
     */
    fun scrollToCenter(position: Int) {
        val st = recyclerView
        val layoutManager = st.layoutManager
        layoutManager?.smoothScrollToPosition(st, RecyclerView.State(), position)
        val PIXEL_PRE_ITEM_COUNT = 1.0
        // GridLayoutManager extends LinearLayoutManager, so it has to be tested first; both
        // branches do the same work.
        when (layoutManager) {
            is GridLayoutManager -> {
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // Visible span in items, computed as last minus first. For example, with rows 10
                // to 20 visible the span is 10 and the middle is 15; target 40 jumps to 30 and
                // then smooth-scrolls, while target 18 needs no jump.
                val pixelPreItem =
                    ((lastVisibleItemPosition - firstVisibleItemPosition) * PIXEL_PRE_ITEM_COUNT).roundToInt()
                val cur = (lastVisibleItemPosition + firstVisibleItemPosition) / 2
                if (cur < position - pixelPreItem) {
                    st.scrollToPosition(position - pixelPreItem)
                } else if (cur > position + pixelPreItem) {
                    st.scrollToPosition(position + pixelPreItem)
                }
                st.smoothScrollToPosition(position)
            }

            is LinearLayoutManager -> {
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // Same jump-then-smooth-scroll sequence as the grid branch.
                val pixelPreItem =
                    ((lastVisibleItemPosition - firstVisibleItemPosition) * PIXEL_PRE_ITEM_COUNT).roundToInt()
                val cur = (lastVisibleItemPosition + firstVisibleItemPosition) / 2
                if (cur < position - pixelPreItem) {
                    st.scrollToPosition(position - pixelPreItem)
                } else if (cur > position + pixelPreItem) {
                    st.scrollToPosition(position + pixelPreItem)
                }
                st.smoothScrollToPosition(position)
            }

            else -> {
                // Other layout managers only get the smooth scroll.
                st.smoothScrollToPosition(position)
            }
        }
    }

    /**
     * Parses SRT text: a number matching the next expected index or following the number before
     * it, a "begin --> end" line, then text lines up to a blank line or the end. Empty input yields
     * an empty list.
     */
    fun setSubtitleData(content: String) {
        val titleList = ArrayList<SubtitleLine>()
        // Strips a leading byte-order mark and surrounding whitespace; lines() of an empty string
        // still yields one empty line, so the first next() does not throw.
        content.removePrefix("\uFEFF").trim().lines().iterator().apply {
            var line: String? = next()
            // SRT captions must be numbered consecutively from 1
            var index = 1
            var previous = 0
            while (line != null) {
                var numbered = false
                val trim = line.trim()
                Logger.logDebug("parse: $trim")
                if (trim.isNotEmpty()) {
                    try {
                        val number = trim.toInt()
                        // previous is updated even when the number is rejected. For example, with
                        // numbers 1, 2, 4, 5: at 4, index is 3 and previous is 2, so 4 is
                        // rejected; at 5, previous is 4, so 5 is accepted and index becomes 6.
                        val follows = number == previous + 1
                        previous = number
                        // A block out of order is left out; after a missing or skipped number the
                        // count goes on from the next block that follows the one before it.
                        if (number != index && !follows) {
                            throw Exception("Expected caption number $index but got $number")
                        }
                        index = number + 1
                        numbered = true
                    } catch (e: Exception) {
                        // A non-numeric line or a rejected number lands here. The block is then
                        // not read, so its timing and text lines come back through the outer loop
                        // and are dropped one by one unless a line is itself an integer.
                        e.printStackTrace()
                    }
                    if (numbered) {
                        try {
                            // A timing line without exactly one " --> " skips the block, and its
                            // text lines then fall back to the outer loop.
                            val split: List<String> = next().trim().split(" --> ")
                            if (split.size == 2) {
                                // Any exception thrown while building either time is caught below
                                // and drops the block.
                                val begin = SubtitleTime(split.first())
                                val endT = SubtitleTime(split.last())
                                // If the timing line was the last line, this next() throws and the
                                // catch below drops the block.
                                var text: String? = next().trim()
                                var eng = ""
                                var chinese = ""
                                // The first text line becomes eng and each later one overwrites
                                // chinese, so lines A, B, C give eng A and chinese C. The loop
                                // stops at a blank line or, via null, at the end of input.
                                while (!text.isNullOrEmpty()) {
                                    if (eng.isEmpty()) {
                                        eng = text
                                    } else {
                                        chinese = text
                                    }
                                    Logger.logDebug("lines: ${hasNext()}")
                                    text = if (hasNext()) next().trim() else null
                                }
                                Logger.logDebug("enContent: $eng")
                                val srtLine = SubtitleLine(eng, chinese, begin, endT)
                                titleList.add(srtLine)
                                while (!text.isNullOrEmpty()) {
                                    text = next().trim()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // After a block, text stopped on the blank separator, so this reads the next
                // block's number. At the end of input next() throws, line stays null and the loop
                // ends.
                line = null
                try {
                    line = next()
                } catch (e: Exception) {
                }
            }
        }
        // Existing lines are replaced only after the whole text is parsed. Selection and preIndex
        // go back to -1 so that no row keeps the old highlight.
        subtitles.clear()
        subtitles.addAll(titleList)
        adapter.selectedPosition = -1
        preIndex = -1
        adapter.notifyDataSetChanged()
        recyclerView.scrollToPosition(0)
        onDataCallback.invoke(titleList)
    }

    fun setTextSize(textSizeF: Float) {
        // Every row rebinds so that the new size applies to visible lines at once.
        adapter.textSize = textSizeF
        adapter.notifyDataSetChanged()
    }


    /**
     * 查看当前的位置
     *  */
    fun getCurrentPosition(): Int {
        // -1 right after setSubtitleData until selectItem sets a row.
        return adapter.selectedPosition
    }


}
