/*
 * A full-screen overlay that loads a word's details and shows them in a card: the title, the UK
 * and US marks, and one row per part of speech. show makes the overlay visible, fades it in, hides
 * the card and posts MaskPositionTask with the given rect. At the same time a coroutine loads the
 * data through WordDetailsNetRepo, fills the card and posts the task again. A tap on the overlay
 * only calls dismissCallback, while dismiss hides the overlay first; Back and Escape fade it out
 * and then call dismiss.
 */
package com.lorvato.renviro.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media.R as MediaR
import androidx.viewbinding.ViewBindings
import com.quasalor.http.bean.WordDetailsInfo
import com.lorvato.renviro.R
import com.lorvato.renviro.data.repo.WordDetailsNetRepo
import com.lorvato.renviro.databinding.ViewMaskWindowContainerBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log2.Logger
import display.DensityUtils
import app.view.inflater
import app.view.layoutInflater
import kotlin.math.roundToInt

class WordMaskWindow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The default is a no-op, so taps and dismissals before an owner assigns it only do their own
     * work.
     */
    var dismissCallback: () -> Unit = {}

    val binding: ViewMaskWindowContainerBinding
    val cardView: CardView

    init {
        binding = ViewMaskWindowContainerBinding.inflate(inflater, this, true)
        cardView = binding.cardView
        // Starts hidden; show is what makes it visible.
        setVisibility(GONE)

        // A tap anywhere on the overlay calls only the callback and does not change visibility
        // itself.
        setOnClickListener {
            dismissCallback()
        }
    }

    /**
     * Fills the card from loaded details; it is called only from show when the response status is
     * 200.
     */
    private fun setData(data: WordDetailsInfo) {
        binding.firstText.text = data.word

        val viewGroup = binding.linearLayout
        viewGroup.removeAllViews()

        val meanings = data.meanings
        viewGroup.removeAllViews()
        var maxWidth = 0f
        if (meanings.isNotEmpty()) {
            val textViews = mutableListOf<TextView>()
            // Each part of speech becomes one row whose translations are joined as "a；b；" for a
            // and b; a meaning with no translations adds no row.
            meanings.forEach { meaning ->
                // 同一词性的所有释义合并为一行
                meaning.trs.takeIf { it.isNotEmpty() }
                    ?.let { listOf(it.joinToString("；") + "；") }
                    ?.forEachIndexed { index, trsStr ->
                        val item = context.layoutInflater
                            .inflate(R.layout.item_pop_window_mask, viewGroup, false) as LinearLayout
                        viewGroup.addView(item)
                        // Both child views are required; a row layout without them throws, naming
                        // the missing resource.
                        val text = ViewBindings.findChildViewById<AppCompatTextView>(item, MediaR.id.text)
                            ?: throw NullPointerException(
                                "Missing required view with ID: " + item.resources.getResourceName(MediaR.id.text)
                            )
                        val text2 = ViewBindings.findChildViewById<AppCompatTextView>(item, MediaR.id.text2)
                            ?: throw NullPointerException(
                                "Missing required view with ID: " + item.resources.getResourceName(MediaR.id.text2)
                            )
                        if (index == 0) {
                            text.text = meaning.type
                            text2.text = trsStr
                        } else {
                            text.text = ""
                            text2.text = trsStr
                        }
                        // The type label is measured with its own paint, and the widest label
                        // across all rows is kept.
                        val measureText = text.paint.measureText(meaning.type)
                        if (measureText > maxWidth) {
                            maxWidth = measureText
                        }
                        textViews.add(text)
                    }
            }
            Logger.logDebug("maxWidth: $maxWidth")
            // 词性列统一为最宽词性的宽度
            textViews.forEach {
                // Every type column gets the widest measured width, so the translations line up;
                // labels of 20.4 px and 31.6 px both become 32 px.
                val layoutParams = it.layoutParams
                layoutParams.width = maxWidth.roundToInt()
                it.layoutParams = layoutParams
            }
        }

        val us = data.us
        // The visibility follows whether the mark is null or empty, but the label text is set
        // either way.
        binding.thirdText.visibility = if (!us.isNullOrEmpty()) VISIBLE else GONE
        binding.thirdText.text = "美 $us"
        val uk = data.uk
        binding.secondText.visibility = if (uk.isNullOrEmpty()) GONE else VISIBLE
        binding.secondText.text = "英 $uk"
    }

    fun show(word: String, r: Rect) {
        // The context's lifecycle scope is used when the context is a LifecycleOwner, which ties
        // the request to it; otherwise a new main-thread scope is used.
        val lifecycleScope = (context as? LifecycleOwner)?.lifecycleScope
            ?: CoroutineScope(Dispatchers.Main)

        val bl = r
        lifecycleScope.launch {
            WordDetailsNetRepo.getPopWindowData(word)
                .onSuccess {
                    // A non-200 status puts the response message in the title line instead of the
                    // details; only the success branch is handled here.
                    if (it.status == 200) {
                        // The data is asserted non-null when the status is 200, so a null payload
                        // throws here.
                        val info = it.data!!
                        setData(info)
                    } else {
                        binding.firstText.text = it.msg
                    }
                    // The task is posted again once the content is filled, because the card's
                    // content has changed.
                    post(MaskPositionTask(bl, this@WordMaskWindow, DensityUtils.dpToPx(16)))
                }
        }

        val padding = DensityUtils.dpToPx(16)
        // The overlay becomes visible and fades in over 200 ms before any data arrives.
        visibility = VISIBLE

        alpha = 0f
        animate()
            .alpha(1f)
            .setDuration(200)
            .start()

        // INVISIBLE rather than GONE keeps the card in layout, so it has a size when the posted
        // task runs.
        cardView.visibility = INVISIBLE
        cardView.post(
            MaskPositionTask(bl, this, padding)
        )
    }

    /** Hides the window and tells its owner. */
    fun dismiss() {
        visibility = GONE
        dismissCallback()
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Null events go straight to the default handling.
        event ?: return super.dispatchKeyEvent(event)
        return when (event.keyCode) {
            KeyEvent.KEYCODE_BACK,
            KeyEvent.KEYCODE_ESCAPE -> {
                // Back and Escape are consumed: the overlay fades out over 100 ms and dismiss runs
                // when the fade ends.
                animate()
                    .alpha(0f)
                    .setDuration(100)
                    .withEndAction { dismiss() }
                true
            }

            else -> {
                super.dispatchKeyEvent(event)
            }
        }
    }
}
