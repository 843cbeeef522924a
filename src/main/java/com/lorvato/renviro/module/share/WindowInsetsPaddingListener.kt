/*
 * Pads the view by the status bar insets alone, so content in an edge-to-edge window clears the
 * status bar. It returns the insets unchanged, so child views still receive them.
 */
package com.lorvato.renviro.module.share

import android.view.View

import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class WindowInsetsPaddingListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // 获取窗口边衬的类型顶部栏
        val systemBarsInsets: Insets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        // 为视图设置内边距，确保内容不会被状态栏遮挡
        v.setPadding(
            systemBarsInsets.left,
            systemBarsInsets.top,
            systemBarsInsets.right,
            systemBarsInsets.bottom
            )
        // 返回插入对象以允许任何进一步的视图对插入进行处理
        return insets
    }
}
