package posttask

import android.widget.TextView
import app.dictionary.MeaningSpanFormatter

/** Posted to a sample meaning text so it is styled once the view has its width. */
class TextPostTask(private val view: TextView) : Runnable {
    override fun run() {
        view.text = MeaningSpanFormatter.buildMeaningSpanned(view, view.text.toString())
    }
}
