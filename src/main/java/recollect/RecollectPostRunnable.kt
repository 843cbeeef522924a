package recollect

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lorvato.renviro.R
import com.lorvato.renviro.view.meaning.RecollectMeaningsView

/**
 * Runs once the meaning rows are laid out: puts one grey bar per line of text into the view's
 * line layout, which stands in for the meanings while they are hidden.
 */
class RecollectPostRunnable(
    private val textViews: List<TextView>,
    private val view: RecollectMeaningsView,
    private val itemSpacing: Int,
) : Runnable {
    override fun run() {
        val lineLayout = view.findViewById<LinearLayout>(R.id.line_layout) ?: return
        lineLayout.removeAllViews()
        for (text in textViews) {
            val layout = text.layout ?: continue
            for (line in 0 until layout.lineCount) {
                val bar = View(view.context).apply { setBackgroundColor(Color.parseColor("#FFE8E8E8")) }
                val params = LinearLayout.LayoutParams(
                    layout.getLineWidth(line).toInt(),
                    layout.getLineBottom(line) - layout.getLineTop(line)
                )
                params.bottomMargin = itemSpacing
                lineLayout.addView(bar, params)
            }
        }
    }
}
