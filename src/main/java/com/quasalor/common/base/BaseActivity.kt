/*
 * Base activity that locks portrait orientation when rotation is not allowed and paints the status
 * and navigation bars, repainting them on configuration changes. Both onCreate and
 * onConfigurationChanged apply the bar colours only when isSystemBarStyled returns true. That
 * method defaults to recreateOnThemeChange, so a subclass that turns either off skips all bar
 * styling. It extends ThemedAppActivity, whose theme check runs in its own onCreate and onResume.
 */
package com.quasalor.common.base

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.quasalor.common.R
import display.ScreenUtil

// 子页面只需要改成 extends BaseActivity 即可同步深色模式与横竖屏设置
open class BaseActivity : ThemedAppActivity() {
    var savedState: Bundle? = null
    /**
     * Also the default for isSystemBarStyled, which is the only place this class reads it.
     */
    protected open val recreateOnThemeChange = true

    /**
     * 设置状态栏和导航栏颜色的通用方法
     */
    companion object {
        fun applySystemBarColors(activity: BaseActivity) {
            val backgroundColor = activity.getColor(R.color.white)
            val statusBarColor = activity.getColor(R.color.white)

            // 判断当前是否为深色模式
            val isDarkMode = (activity.resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

            // 配置系统窗口标志
            if (isDarkMode) {
                // In dark mode only the stable-layout flag is kept, so the bar icons stay
                // light-coloured.
                activity.window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            } else {
                activity.window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                            View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }

            // 设置窗口颜色
            activity.window.apply {
                // Without this flag the window does not draw the bar colours set below.
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                this.statusBarColor = statusBarColor
                this.navigationBarColor = backgroundColor
            }
        }
    }

    /**
     * 是否应用系统栏主题色
     */
    protected open fun isSystemBarStyled(): Boolean {
        return recreateOnThemeChange
    }

    /**
     * final 函数，子类禁止重写
     */
    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (this.isSystemBarStyled()) {
            applySystemBarColors(this)
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // 不允许旋转时锁定为竖屏
        if (!ScreenUtil.isRotationAllowed(this)) {
            // Set before super.onCreate so the orientation request is already in place while the
            // activity is created.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        super.onCreate(savedInstanceState)

        // Kept so subclasses can read the restored state after onCreate has returned.
        this.savedState = savedInstanceState

        // 在 Activity 创建时应用系统栏颜色
        if (this.isSystemBarStyled()) {
            applySystemBarColors(this)
        }
    }
}
