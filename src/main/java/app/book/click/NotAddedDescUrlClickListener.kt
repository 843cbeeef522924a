package app.book.click

import android.view.View
import com.lorvato.renviro.databinding.IncludeBookListItemBinding
import com.lorvato.renviro.web.ActivityWebView

/** Opens the introduction page of a book that is not on the shelf yet. */
class NotAddedDescUrlClickListener(val descUrl: String?, val bookItem: IncludeBookListItemBinding) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val url = descUrl ?: return
        ActivityWebView.start(v.context, bookItem.dateText.text.toString(), url)
    }
}
