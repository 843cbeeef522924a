/*
 * For index 0, builds an ItemWordListContentWordBinding by hand. It inflates the layout under the
 * ViewGroup argument without attaching it, looks up the three required child views in order, and
 * throws if any is missing. Every other index returns Unit.
 */
package app.ui.binding

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import app.view.inflater
import com.lorvato.renviro.R
import com.lorvato.renviro.databinding.ItemWordListContentWordBinding

class WordContentBindingFactory(private val index:Int): (Any) -> Any {
    override fun invoke(p1: Any): Any {
        // Index 0 casts its argument to ViewGroup, so any other argument type throws
        // ClassCastException.
        return when (index) {
            0 -> {
                val parent = p1 as ViewGroup
                val view: View = parent.inflater.inflate(R.layout.item_word_list_content_word, parent, false)
                // id of the child view checked last, reported when it is missing
                var missingId = R.id.ivSecond
                val image = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivSecond)
                if (image != null) {
                    missingId = androidx.media.R.id.text
                    val text = ViewBindings.findChildViewById<AppCompatTextView>(view, androidx.media.R.id.text)
                    if (text != null) {
                        missingId = androidx.media.R.id.text2
                        val text2 = ViewBindings.findChildViewById<AppCompatTextView>(view, androidx.media.R.id.text2)
                        if (text2 != null) {
                            // The root is cast to LinearLayout, so the root of the layout must be
                            // one.
                            return ItemWordListContentWordBinding(view as LinearLayout, image, text, text2)
                        }
                    }
                }
                // missingId holds the last id looked up. For example, if the image is found but
                // the text is absent, the message gives the text view's resource name.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            else -> Unit
        }
    }
}
