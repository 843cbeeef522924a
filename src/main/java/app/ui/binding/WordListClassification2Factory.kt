/*
 * Inflates a WordListClassification2Binding using the parent's layout params, without attaching it
 * to the parent; the caller does that.
 */
package app.ui.binding

import android.view.ViewGroup
import app.view.inflater
import com.lorvato.renviro.databinding.WordListClassification2Binding

class WordListClassification2Factory : (ViewGroup) -> WordListClassification2Binding {
    override fun invoke(p1: ViewGroup): WordListClassification2Binding {
        return WordListClassification2Binding.inflate(p1.inflater,p1,false)
    }
}
