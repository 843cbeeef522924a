package app.book.click

import android.view.View
import com.lorvato.renviro.databinding.IncludeBookListItemBinding
import com.lorvato.renviro.web.ActivityWebView

/** Opens the book's introduction page, titled with the book name shown in the row. */
class DescUrlClickListener(val descUrl: String?, val bookItem: IncludeBookListItemBinding) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val url = descUrl ?: return
        ActivityWebView.start(v.context, bookItem.dateText.text.toString(), url)
    }
}
