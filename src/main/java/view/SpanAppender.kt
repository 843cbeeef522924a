package view

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan

/** Appends [text] to [builder] underlined, as a tappable label (the migration page's account switch). */
fun appendSpans(text: String, builder: SpannableStringBuilder) {
    builder.append(text, UnderlineSpan(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
