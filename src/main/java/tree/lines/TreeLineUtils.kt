/*
 * Helps draw tree connector lines in list rows: positionOf maps a row index to a Position, and
 * applyLineImage sets a stretched line drawable on an image view by ImgType.
 */
package tree.lines

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.quasalor.tree.R
import com.quasalor.tree.list.adapter.ImgType
import com.quasalor.tree.list.adapter.Position

object TreeLineUtils {

    /**
     * 获取线条在ItemView中的位置
     */
    fun positionOf(index: Int, pieList: List<*>): Position {
        // The single-item check must come first so that a lone row gets Bottom, not Top. A list of
        // 3 gives Top, Center, Bottom. An empty list gives Top for index 0.
        return when {
            //仅一项, 底部样式
            pieList.size == 1 -> Position.Bottom
            //第一项
            index == 0 -> Position.Top
            //最后一项
            index == pieList.lastIndex -> Position.Bottom
            //中间项
            else -> Position.Center
        }
    }

    /**
     * 根据类型设置线条图片
     */
    fun applyLineImage(
        position: ImgType,
        imageView: AppCompatImageView
    ) {
        // FIT_XY stretches the drawable to the view's bounds, ignoring its aspect ratio.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        when (position) {
            ImgType.Full -> imageView.setImageResource(R.drawable.ic_tree_line_top)
            ImgType.NoBottom -> imageView.setImageResource(R.drawable.ic_tree_line_bottom)
        }
    }
}
