/*
 * Shows a VIP gift panel over a dimmed background. initView hides the panel's children, registers
 * a back callback that starts disabled, and animates the panel in. setupListeners fetches the gift
 * config, then fills the texts, reveals the children and enables the callback so back presses are
 * swallowed. Tapping the price text closes the screen at once. Tapping the subtitle first claims
 * the gift via requestNet. animateOut closes the screen only once and calls finish when its
 * animation ends.
 */
package com.lorvato.renviro.module.vip

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.api.ActivityApi
import app.view.setDebouncedClickListener
import app.view.setHighlightedText
import com.quasalor.common.base.VBBaseActivity
import com.quasalor.http.ktx.requestNetResult
import com.lorvato.renviro.R
import com.lorvato.renviro.databinding.ActivityVipGiftBinding
import kotlinx.coroutines.launch
import toast.ToastUtil

class VipGiftActivity : VBBaseActivity<ActivityVipGiftBinding>() {
    /**
     * Stays null until initView assigns it, so the safe call in the load handler enables it only
     * if initView ran first.
     */
    private var backCallback: OnBackPressedCallback? = null

    override fun isSystemBarStyled() = false

    override fun setupListeners() {
        // Tied to lifecycleScope, so the request is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            binding.progressIndicator.visibility = View.VISIBLE
            requestNetResult { ActivityApi.api.value.getVipGiftConfig() }.onSuccess {
                // Once enabled, the empty handleOnBackPressed consumes back presses, so the back
                // key stops closing the screen after the data loads.
                backCallback?.isEnabled = true
                binding.apply {
                    progressIndicator.visibility = View.GONE
                    // Reverses the isInvisible set in initView.
                    linearLayout.children.forEach { it.isVisible = true }
                    actionText.text = it.title
                    subtitleText.text = it.bt
                    titleText
                        .setHighlightedText(it.content, getColor(R.color.theme))
                }
            }.onFailure { exception ->
                ToastUtil.show(exception.message)
            }
        }
    }


    override fun initView() {
        binding.run {
            //规避状态栏
            ViewCompat.setOnApplyWindowInsetsListener(root) { v, windowInsets ->
                val inset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                // The bottom stays 0 because the navigation bar is handled as a margin on
                // linearLayout. Returning the insets unconsumed lets that listener still receive
                // them.
                v.setPadding(inset.left, inset.top, inset.right, 0)
                windowInsets
            }
            //规避导航栏
            ViewCompat.setOnApplyWindowInsetsListener(linearLayout) { v, windowInsets ->
                val lp = v.layoutParams as ViewGroup.MarginLayoutParams
                val inset = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
                // For example, a density of 2.75 gives 165 px; with a 132 px bar the margin
                // becomes 297 px.
                lp.bottomMargin = inset.bottom + (60 * v.resources.displayMetrics.density).toInt()
                windowInsets
            }

            // 数据加载完成后启用，屏蔽返回键
            val callback = object : OnBackPressedCallback(false) {
                override fun handleOnBackPressed() {}
            }
            // Registered with the activity as lifecycle owner, so it is removed on destroy.
            onBackPressedDispatcher.addCallback(this@VipGiftActivity, callback)
            backCallback = callback


            linearLayout.run {
                // Invisible rather than gone, so the layout keeps its size while the data loads.
                children.forEach { it.isInvisible = true }
                priceText.setDebouncedClickListener(800L) {
                    animateOut()
                }
                subtitleText.setDebouncedClickListener(800L) {
                    // Closes only after receiveVipGift succeeds; on failure a toast shows and the
                    // screen stays open.
                    requestNet(0) {
                        animateOut()

                    }
                }

            }
            //动画
            linearLayout.alpha = 0f
            // post defers the start until the view is laid out. The content fades in after a 200
            // ms delay, while the background dims right away to black at alpha 127, about half
            // opacity.
            linearLayout.post {
                linearLayout.animate()
                    .alpha(1f)
                    .translationY(0f)
                    .setDuration(800)
                    .setStartDelay(200)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
                animateBackground(800, Color.TRANSPARENT, ColorUtils.setAlphaComponent(Color.BLACK, 127))
            }
        }
    }

    /**
     * Makes animateOut run once: repeated or concurrent taps during the 300 ms exit cannot start a
     * second animation or finish.
     */
    private var closing = false
    fun animateOut() {
        if (closing) return
        closing = true
        //移除动画
        binding.apply {
            // 主内容：滑出 + 淡出
            linearLayout.animate()
                .alpha(0f)
                .translationY(linearLayout.measuredHeight.toFloat())
                .setDuration(300)
                .withStartAction {
                    animateBackground(300, ColorUtils.setAlphaComponent(Color.BLACK, 127), Color.TRANSPARENT)
                }
                .withEndAction { finish() }
                .start()
        }
    }

    /**
     * Animates the root's backgroundColor property. ArgbEvaluator blends each channel separately;
     * for example, halfway from transparent to 0x7F000000 gives about 0x3F000000.
     */
    fun animateBackground(dur: Long, start: Int, end: Int) {
        binding.apply {
            ObjectAnimator.ofInt(root, "backgroundColor", start, end).apply {
                duration = dur
                setEvaluator(ArgbEvaluator())
                start()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): ActivityVipGiftBinding =
        ActivityVipGiftBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the window is edge-to-edge before the base class's
        // creation work; the inset listeners then keep content clear of the bars.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
    }

    /**
     * Passes action straight to receiveVipGift and calls done with the returned string only on
     * success; failure shows the exception message in a toast.
     */
    fun requestNet(action: Int, done: (String) -> Unit) {
        lifecycleScope.launch {
            requestNetResult { ActivityApi.api.value.receiveVipGift(action) }.onSuccess {
                done(it)
            }.onFailure { exception ->
                ToastUtil.show(exception.message)
            }
        }
    }


}
