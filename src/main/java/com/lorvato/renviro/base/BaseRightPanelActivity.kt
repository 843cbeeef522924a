/*
 * Activity with a main area and a side panel, each filled from its own layout inside
 * activity_base_right_panel. Its width is 75% of the screen, capped at dpToPx(300f). While
 * panelOpen is true, a touch outside the panel or Back/Escape closes it. Closing animates the
 * panel width to 0.
 */
package com.lorvato.renviro.base

import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.FrameLayout
import android.view.animation.DecelerateInterpolator
import androidx.annotation.LayoutRes
import com.lorvato.renviro.R
import app.log2.Logger
import kotlin.math.roundToInt
import display.DensityUtils
import display.ScreenUtil

abstract class BaseRightPanelActivity : BaseActivity() {
    lateinit var contentContainer: FrameLayout
    lateinit var panelContainer: FrameLayout
    abstract fun initContent()
    abstract fun initPanel()
    @get:LayoutRes
    abstract val contentLayoutId: Int
    @get:LayoutRes
    abstract val panelLayoutId: Int
    var panelOpen = false
    /**
     * Only ACTION_DOWN is checked. A down outside the panel's visible rect closes the panel and is
     * consumed, but later events of that gesture are dispatched normally.
     */
    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN && panelOpen) {
            val x = ev.x
            val y = ev.y
            // 获取子View在屏幕中的显示区域
            val rect = Rect()
            panelContainer.getGlobalVisibleRect(rect)
            val contains = rect.contains(x.toInt(), y.toInt())
            Logger.logDebug("dispatchTouchEvent: $rect x:$x y:$y")
            // 如果点击位置不在子View内，则拦截事件
            return if (contains) {
                super.dispatchTouchEvent(ev)
            } else {
                closePanel()
                true // 消费事件，阻止传递到下层View
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_right_panel)
        contentContainer = findViewById(R.id.content_container)
        panelContainer = findViewById(R.id.right_panel_container)
        // initContent runs before contentLayoutId is inflated, so those views do not exist there
        // yet; initPanel runs after both layouts are in place.
        initContent()
        layoutInflater.inflate(contentLayoutId, contentContainer, true)
        layoutInflater.inflate(panelLayoutId, panelContainer, true)
        initPanel()
        val layoutParams = panelContainer.getLayoutParams() as FrameLayout.LayoutParams
        // Example: on a 1080 px wide screen, 0.75 gives 810. If dpToPx(300f) is 600, the width
        // becomes 600; if it is 825, 810 stays.
        var width:Float = (ScreenUtil.getScreenWidth(this) * 0.75f).toFloat();
        val maxl = DensityUtils.dpToPx(300f).toFloat()
        if (width>maxl){
            width=maxl
        }
        layoutParams.width = width.roundToInt()
        panelContainer.setLayoutParams(layoutParams)
        // Shifts the panel along x by its own full width.
        panelContainer.translationX = width

    }

    final override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (panelOpen) {
            // Back and Escape only close an open panel; any other key, or any key while closed,
            // goes to the default handling.
            if (event?.keyCode == KeyEvent.KEYCODE_BACK || event?.keyCode == KeyEvent.KEYCODE_ESCAPE) {
                closePanel()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)

    }

    /**
     * Recomputes the same capped width as onCreate and sets it before animating from it to 0 over
     * 300 ms, slowing at the end. panelOpen is cleared at once, so touches during the animation
     * are not intercepted; translationX is left unchanged.
     */
    fun closePanel() {
        val fwidth:Float = (ScreenUtil.getScreenWidth(this) * 0.75f).toFloat();
        val maxl = DensityUtils.dpToPx(300f).toFloat()
        val width = fwidth.coerceAtMost(maxl).roundToInt()
        panelContainer.layoutParams = panelContainer.layoutParams.apply {
            this.width = width
        }
        val animator = ValueAnimator.ofInt(width, 0)
        panelOpen = false
        animator.duration = 300
        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int
            panelContainer.layoutParams = panelContainer.layoutParams.apply {
                this.width = value
            }
        }
        animator.interpolator = DecelerateInterpolator()
        animator.start()
    }

    companion object {
        val defaultValue2 = 0
    }

}
