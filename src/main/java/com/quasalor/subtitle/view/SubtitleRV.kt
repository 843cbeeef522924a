/*
 * RecyclerView for subtitle lines that tracks whether a finger is down and calls handleScroll when
 * a drag moves far enough vertically. A caller-supplied mOnTouchEvent, if set, replaces this
 * handling entirely.
 */
package com.quasalor.subtitle.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import callbacks.DefaultScrollCallback
import kotlin.math.abs

class SubtitleRV @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    /**
     * Read by SubtitleView.selectItem to hold back auto-scrolling while true.
     */
    var touching: Boolean = false
    private var lastTouchY: Float = 0f

    init {
        overScrollMode = OVER_SCROLL_NEVER
    }

    var handleScroll: () -> Unit = DefaultScrollCallback(0)
    var mOnTouchEvent: ((MotionEvent) -> Boolean)? = null
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        e ?: return super.onTouchEvent(e)
        // When set, its result is returned and super is never called, so touching stays unchanged.
        mOnTouchEvent?.let {
            return it.invoke(e)
        }
        val itemCount = adapter?.itemCount ?: 0
        if (itemCount <= 0) {
            return super.onTouchEvent(e)
        }
        if (e.action == MotionEvent.ACTION_DOWN) {
            touching = true
            lastTouchY = e.y
        }
        if (e.action == MotionEvent.ACTION_MOVE) {
            // lastTouchY is only set on DOWN, so distance is measured from the press point. For
            // example, a press at y=300 followed by a move to 450 gives 150 and fires, and every
            // later move still beyond 100 fires again.
            val distance = abs(e.y - lastTouchY)
            if (distance > 100) {
                handleScroll.invoke()
            }
        }
        if (e.action == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_CANCEL) {
            touching = false
            lastTouchY = 0f
        }
        return super.onTouchEvent(e)
    }
}
