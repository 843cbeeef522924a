/*
 * Builds the view binding for a pie word list item. With a nonzero mode it inflates the layout
 * into the given parent without attaching it. It then looks up three image views and two text
 * views in order, and returns the binding only when all five exist. Mode 0 only casts its argument
 * to Int and returns Unit.
 */
package app.ui.list

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import app.view.inflater
import com.lorvato.renviro.R
import com.lorvato.renviro.databinding.ItemWordListPieWordBinding

/** Mode 0 ignores an Int value; any other mode inflates and binds a pie word item from a parent ViewGroup. */
class PieWordBindingFactory(val mode: Int) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        when (mode) {
            0 -> {
                value as Int
                return Unit
            }
            else -> {
                val parent = value as ViewGroup
                val view: View = parent.inflater.inflate(R.layout.item_word_list_pie_word, parent, false)
                // missingId is moved forward before each lookup, so when one fails it holds the ID
                // of the first missing child; for example, if ivSecond is absent, the exception
                // names ivSecond.
                var missingId = R.id.ivFirst
                val firstImage: AppCompatImageView? =
                    ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivFirst)
                if (firstImage != null) {
                    missingId = R.id.ivSecond
                    val secondImage: AppCompatImageView? =
                        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivSecond)
                    if (secondImage != null) {
                        missingId = R.id.ivThird
                        val thirdImage: AppCompatImageView? =
                            ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivThird)
                        if (thirdImage != null) {
                            // The two text views are found by IDs from the androidx.media R class
                            // rather than the app's own R class.
                            missingId = androidx.media.R.id.text
                            val textView: AppCompatTextView? =
                                ViewBindings.findChildViewById<AppCompatTextView>(view, androidx.media.R.id.text)
                            if (textView != null) {
                                missingId = androidx.media.R.id.text2
                                val textView2: AppCompatTextView? =
                                    ViewBindings.findChildViewById<AppCompatTextView>(view, androidx.media.R.id.text2)
                                if (textView2 != null) {
                                    // The root is cast to LinearLayout, so a layout with any other
                                    // root type throws ClassCastException here.
                                    return ItemWordListPieWordBinding(
                                        view as LinearLayout, firstImage, secondImage, thirdImage,
                                        textView, textView2
                                    )
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }
}
