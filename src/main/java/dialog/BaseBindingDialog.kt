/*
 * Base for bottom-anchored dialogs built on a view binding: onCreate has the subclass inflate the
 * binding, sets it as content, runs initViews and then sizes the window. Subclasses override
 * getHeightRatio or getWidthDp to choose the window height.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quasalor.common.R
import kotlin.math.roundToInt
import display.ScreenUtil

abstract class BaseBindingDialog<T : ViewBinding>(context: Context) :
    Dialog(context, R.style.BottomSheetDialog) {

    /**
     * dialog的固定高度
     * @return 与高度比例都是0时自适应
     */
    open fun getWidthDp(): Float {
        return 0F
    }

    /**
     * A nonzero ratio wins and sets the height as a fraction of screen height, e.g. 0.5 with a
     * screen height of 2000 gives 1000.
     */
    open fun getHeightRatio(): Float {
        return 0F
    }

    open fun initViews() {
    }

    lateinit var binding: T

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
        // binding is already assigned here, so subclasses may use it in initViews.
        initViews()
        applyWindowLayout()
    }

    open fun applyWindowLayout() {
        window?.apply {
            val height = if (getHeightRatio() == 0F) {
                if (getWidthDp() == 0F) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    getWidthDp().roundToInt()
                }
            } else {
                val density = ScreenUtil.getScreenHeight(context)
                (getHeightRatio() * density).roundToInt()
            }
            // 判断是平板
            if (ScreenUtil.isTablet(context)) {
                // 平板时 默认宽小一点
                setLayout((ScreenUtil.getScreenWidth(context) * 0.7).roundToInt(), height)
            } else {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
            }
            // Bottom placement with horizontal centering matters on tablets, where the window is
            // 70% of the screen width.
            setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        }
    }

    abstract fun inflateBinding(inflater: LayoutInflater): T
}
