/*
 * Inflates a WordListClassification1Binding using the parent's layout params, without attaching it
 * to the parent; the caller does that.
 */
package app.ui.binding

import android.view.ViewGroup
import app.view.inflater
import com.lorvato.renviro.databinding.WordListClassification1Binding

class WordListClassification1Factory : (ViewGroup) -> WordListClassification1Binding {
    override fun invoke(p1: ViewGroup): WordListClassification1Binding {
        return WordListClassification1Binding.inflate(p1.inflater,p1,false)
    }
}
