/*
 * Lets a quick tap on a word in this TextView look that word up. It acts only when bindWindow has
 * enabled it and the text_click_search_word config key allows it. ACTION_DOWN is then consumed and
 * its time kept, and an ACTION_UP within 200 ms finds the delimiter-bounded word under the tap and
 * checks its characters. It stores a rectangle spanning that word on its line for onDraw to fill
 * with half-alpha R.color.orange, and passes the word and a copy of the rectangle to
 * onWordSelected. Slower taps and all other events go to TextView.
 */
package com.lorvato.renviro.view

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import app.config.getAppConfigStore
import com.lorvato.renviro.R
import app.selection.WordMaskService
import com.lorvato.renviro.module.login.activity.ViewInitTask
import app.log2.Logger
import display.DensityUtils
import kotlin.math.roundToInt

class CustomTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * Only bindWindow sets this; while false, ACTION_DOWN isn't consumed and touchDownTime stays
     * 0, so every later ACTION_UP falls through to TextView.
     */
    var wordSearchEnabled = false

    private var touchDownTime = 0L
    private var highlighted: Boolean = false
    private var highlightRect: Rect = Rect()
    private val highlightPaint: Paint = Paint()


    var onWordSelected: (word: String, rect: Rect) -> Unit = { word, rect -> }

    fun bindWindow( activity: Activity) {
        this.wordSearchEnabled = true
        this.onWordSelected = { word, rect ->
            val location = IntArray(2)
            getLocationOnScreen(location)
            val textTop = location[1]
            rect.offset(0,textTop + DensityUtils.dpToPx(4) + (try {
                context.getResources().getDimensionPixelSize(context.getResources().getIdentifier("status_bar_height", "dimen", "android"))
            } catch (e:Exception) {
                0
            }))
            WordMaskService().lookup(activity, word, rect, onDismiss = {
                highlighted = false
                invalidate()
            })
        }
    }

    init {
        highlightPaint.let {
            it.strokeWidth = 1f
            it.color = getContext().getColor(R.color.orange)
            it.alpha = 127
            it.style = Paint.Style.FILL
        }

        // Queued with post rather than run now, so it executes later from the view's message
        // queue, after the constructor has returned.
        post(ViewInitTask(1, this, context))
    }

    override fun onDraw(canvas: Canvas) {
        if (highlighted) {
            // Drawn before super.onDraw so the text paints over the translucent rectangle.
            canvas.drawRect(highlightRect, highlightPaint)
        }
        super.onDraw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The key defaults to true, so word lookup stays on unless the store holds false.
        if (!getAppConfigStore().decodeBool("text_click_search_word", true)){
            return super.onTouchEvent(event)
        }
        if (event == null) return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (wordSearchEnabled) {
                    touchDownTime = System.currentTimeMillis()
                    // Consuming DOWN makes this view receive the matching UP.
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                // Presses of 200 ms or more go to TextView; if DOWN wasn't consumed, touchDownTime
                // is 0, the elapsed time is huge and UP falls through as well.
                if (System.currentTimeMillis() - touchDownTime >= 200L) {
                    touchDownTime = 0
                    return super.onTouchEvent(event)
                }


                val x = event.x
                val y = event.y

                runCatching {
                    val textLayout = layout
                    textLayout?.run {

                    // Maps the tap to a character offset, subtracting padding because layout
                    // coordinates start inside it.
                    var charIndex = getOffsetForHorizontal(getLineForVertical(y.toInt() - paddingTop), x - paddingLeft)
                    val charactor = wordDelimiters
                    val text = this@CustomTextView.text.toString()

                    if(charactor.contains(text[charIndex])) return@runCatching

                    // Scans left for a delimiter; the word starts just after it, or at 0. For
                    // example, in "hi, you" a tap on 'o' (index 5) stops at the space (index 3),
                    // giving start 4.
                    var startIndex = charIndex
                    var endIndex = -1
                    while (startIndex > -1) {
                        if (charactor.contains(text[startIndex])) {
                            //通过相关字符判断word起始
                            endIndex = startIndex + 1
                            break
                        }
                        if (startIndex == 0) {
                            //首个char 是相关字符，有可能是word
                            endIndex = 0
                            break
                        }
                        startIndex--
                    }
                    if (endIndex < 0) return@runCatching

                    // charIndex now holds the word start; the scan right stops at the first
                    // delimiter or at the text end, so "you" above ends at 7.
                    charIndex = endIndex
                    endIndex = text.length
                    for (i in charIndex until text.length) {
                        if (charactor.contains(text[i])) {
                            endIndex = i
                            break
                        }
                    }
                    if (endIndex <= charIndex) return@runCatching
                    val subString = runCatching { text.substring(charIndex, endIndex) }.getOrElse { "" }
                    Logger.logDebug("startIndex: $charIndex endIndex: $endIndex subString: $subString")
                    // The word contains no delimiter, and space, '-' and '\'' are all delimiters,
                    // so only runs of ASCII letters pass this check.
                    if (subString.isEmpty() || !Regex("[a-zA-Z-' ]+").matches(subString)) return@runCatching

                    Logger.logDebug("${layout.getPrimaryHorizontal(charIndex)} ${layout.getSecondaryHorizontal(endIndex)}")

                    highlighted = true

                    val line = getLineForOffset(charIndex)
                    val rect = Rect()

                    getLineBounds(line, rect)
                    val left = getPrimaryHorizontal(charIndex).toInt()
                    var right = getSecondaryHorizontal(endIndex).toInt()
                    // A secondary horizontal of 0 is replaced by an estimate: "cat" with an "X"
                    // measuring 20 px gives left + 60.
                    right = if (right == 0) {
                        (left + subString.length * this@CustomTextView.paint.measureText("X").roundToInt())
                    } else right
                    val highlightRect = Rect(left, rect.top, right, rect.bottom)
                    this@CustomTextView.highlightRect = highlightRect

                    // A copy is passed because bindWindow's callback offsets its rect in place,
                    // while highlightRect must stay in view coordinates for onDraw.
                    onWordSelected(subString, Rect(highlightRect))
                }
                    // This is inside runCatching, so early returns and any exception, such as an
                    // offset past the text end, skip the redraw and the tap is ignored.
                    invalidate()
                }
                touchDownTime = 0


            }

        }

        return super.onTouchEvent(event)
    }


    companion object {
        /**
         * Characters that end a word on either side, in both ASCII and full-width or curly forms.
         */
        val wordDelimiters = charArrayOf(
            ' ',
            ',',
            '’',
            '\'',
            '/',
            '"',
            '.',
            '!',
            '~',
            '\n',
            '?',
            ':',
            '(',
            ')',
            '（',
            '）',
            ';',
            '“',
            '”',
            '-',
            '—'
        ).toTypedArray()
    }

}
