/*
 * Keeps the activity's window manager, the mask settings and an optional mask window, which starts
 * as null; the rect argument is not stored.
 */
package app.ui.mask

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.WindowManager
import app.config.MaskSettings
import com.lorvato.renviro.view.WordMaskWindow

/**
 * 遮罩悬浮窗控制器
 */
class MaskWindowController(context: Activity, rect: Rect, val settings: MaskSettings) {

    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    var maskWindow: WordMaskWindow? = null

}
