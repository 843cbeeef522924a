/*
 * Long-pressing the view copies the fixed text to the clipboard as plain text and shows a
 * confirming toast.
 */
package clipboard

import android.content.ClipData
import android.view.View
import com.lorvato.renviro.R
import com.lorvato.renviro.utils.ClipboardManagerProvider
import toast.ToastUtil

class CopyOnLongClickListener(private val text: String) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val clipboard by lazy(ClipboardManagerProvider())
        // 复制到剪切板
        val clip = ClipData.newPlainText("", text)
        clipboard.setPrimaryClip(clip)
        ToastUtil.show(v.context, R.drawable.ic_toast_info, "已复制到剪切板")
        // Returning true consumes the long press, so no click follows.
        return true
    }
}
