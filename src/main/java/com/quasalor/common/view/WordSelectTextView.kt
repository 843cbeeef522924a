/*
 * Shows text in which a quick tap on an English word selects that word, paints a translucent box
 * behind it and hands the word and box to a listener. A touch down probes the word under the
 * finger without highlighting. If a word is found, an up within 200 ms repeats the probe with
 * highlighting. selectWordAt expands from the tapped character out to the nearest WORD_DELIMITERS
 * on each side. The listener changes from a no-op to WordLookupAction after construction, and only
 * when the context is an Activity.
 */
package com.quasalor.common.view

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import com.quasalor.common.R
import com.quasalor.http.bean.WordSearchInfoMapper
import app.log2.Logger
import kotlin.math.roundToInt
import t1.WordService
import app.selection.NoopWordSelectListener
import app.selection.WordLookupAction
import app.config.getAppConfigStore
import java.util.ServiceLoader

class WordSelectTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    @JvmField
    var selectEnabled: Boolean = false
    /**
     * Takes the first WordService provider found by ServiceLoader; if loading throws, the trace is
     * printed and the !! then throws, so construction fails.
     */
    val wordService = try {
        ServiceLoader.load(
            WordService::class.java
        ).iterator().next()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }!!

    private var lastTouchTime = 0L
    var highlighted: Boolean = false
    private var selectionRect = Rect()

    private val selectionPaint = Paint().apply {
        strokeWidth = 1.0f
        color = context.getColor(R.color.customTVSelectedColor)
        // Alpha 127 of 255 makes the fill about half transparent so the text stays readable over
        // it.
        alpha = 127
        style = Paint.Style.FILL
    }

    init {
        // Once attached, a tapped word is looked up through the word service.
        post {
            if (context is Activity) {
                wordSelectListener = WordLookupAction(this, context as Activity)
            }
        }
    }

    var callback: (Boolean) -> Any? = WordSearchInfoMapper(1);

    private var wordSelectListener: (String, Rect) -> Unit =
        NoopWordSelectListener();

    fun selectWordAt(x: Float, y: Float, highlight: Boolean): Boolean {
        try {
            layout?.also {
                val line = it.getLineForVertical(y.toInt() + paddingTop)
                val off = it.getOffsetForHorizontal(line, x - paddingLeft)

                val textStr = text.toString()

                if (off != -1 && off != textStr.length) {
                    val ch: Char = textStr[off]

                    if (!WORD_DELIMITERS.contains(ch)) {
                        // walk back to the start of the word
                        var startIndex = -1
                        // For example, in "hi there" a tap at offset 5 walks back through 4 and 3
                        // to the space at 2, giving startIndex 3.
                        for (index in off downTo -1) {
                            if (index == -1) {
                                break
                            }

                            if (index == 0) {
                                startIndex = if (WORD_DELIMITERS.contains(textStr[0])) 1 else 0
                                break
                            }

                            if (WORD_DELIMITERS.contains(textStr[index])) {
                                startIndex = index + 1
                                break;
                            }
                        }

                        if (startIndex < 0) {
                            return false
                        }

                        // walk forward to the end of the word
                        var endIndex = startIndex
                        val length = textStr.length;
                        // Continuing the example, no delimiter follows in "there", so the last
                        // index, 7, gives endIndex 8 and the substring "there".
                        for (index in startIndex until length) {
                            if (WORD_DELIMITERS.contains(textStr[index])) {
                                endIndex = index
                                break
                            }

                            if (index == textStr.length - 1) {
                                endIndex = index + 1
                                break
                            }
                        }

                        if (endIndex <= startIndex) {
                            return false
                        }

                        val subString = try {
                            textStr.substring(startIndex, endIndex)
                        } catch (e: Exception) {
                            ""
                        }

                        Logger.logDebug("startIndex: $startIndex endIndex: $endIndex subString: $subString")
                        // Only ASCII letters, hyphen, apostrophe and space pass, so words such as
                        // "café" or "r2d2" are rejected.
                        if (subString.isEmpty() || !subString.matches(Regex("[a-zA-Z-' ]+"))) {
                            return false
                        }

                        Logger.logDebug(
                            it.getPrimaryHorizontal(startIndex)
                                .toString() + " " + it.getSecondaryHorizontal(endIndex)
                        );

                        if (highlight) {
                            highlighted = true;
                            val startLine = it.getLineForOffset(startIndex);
                            val lineRect = Rect()
                            it.getLineBounds(startLine, lineRect);
                            val startX = it.getPrimaryHorizontal(startIndex).toInt()
                            var endX = it.getSecondaryHorizontal(endIndex).toInt()
                            // A zero end position is replaced by an estimate of one "X" width per
                            // character: startX 40, an X of 12px and a four-letter word give endX
                            // 88.
                            if (endX == 0) {
                                endX = startX + paint.measureText("X").roundToInt() * subString.length;
                            }

                            selectionRect = Rect(
                                startX + paddingLeft, lineRect.top + paddingTop,
                                endX + paddingLeft, lineRect.bottom + paddingTop
                            )
                            // The listener gets a copy, so changes it makes to the rectangle do
                            // not move the drawn highlight.
                            wordSelectListener.invoke(subString, Rect(selectionRect))
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false
                }
            }
            invalidate()
            return true
        } catch (t: Throwable) {
            t.printStackTrace()
            Logger.logDebug("clickUp error: " + t.message)
            return false
        }
    }

    override fun onDraw(canvas: Canvas) {

        // The box is drawn before super.onDraw so that the text is painted on top of it.
        if (highlighted) {
            canvas.drawRect(selectionRect, selectionPaint)
        }

        super.onDraw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // When the stored text_click_search_word setting is false, touches get plain TextView
        // handling; the setting counts as true when unset.
        if (!getAppConfigStore().decodeBool("text_click_search_word", true)) {
            return super.onTouchEvent(event)
        }

        event?.also {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (selectEnabled) {
                        // Returning true claims the gesture so that the matching ACTION_UP arrives
                        // here, and returning false on a miss lets the touch go elsewhere. When
                        // selectEnabled is false, the down falls through to super.
                        if (selectWordAt(it.x, it.y, false)) {
                            lastTouchTime = System.currentTimeMillis()
                            return true
                        } else {
                            return false
                        }
                    }
                }

                MotionEvent.ACTION_UP -> {
                    // a quick tap selects the word under the finger
                    if (System.currentTimeMillis() - lastTouchTime < 200) {
                        selectWordAt(it.x, it.y, true);
                    }
                    // Clearing the time means a later up with no recorded down fails the 200 ms
                    // test. With a down at time t, an up at t+150 highlights the word, while an up
                    // at t+250 does not.
                    lastTouchTime = 0L
                }
            }
        }

        return super.onTouchEvent(event)
    }

    companion object {
        @JvmField
        val WORD_DELIMITERS = arrayOf(
            ' ', ',', '’', '\'', '/', '"', '.', '!', '~', '\n', '?',
            ':', '(', ')', '（', '）', ';', '“', '”', '-', '—', '&'
        )
    }
}
