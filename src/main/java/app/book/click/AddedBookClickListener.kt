/*
 * Forwards a click on a text view to the holder's operateClick, passing the bound book and the
 * holder's adapter position as read at click time.
 */
package app.book.click

import androidx.appcompat.widget.AppCompatTextView
import com.quasalor.http.bean.book.BookListData
import com.lorvato.renviro.module.book.adapter.viewholder.AddedBookListViewHolder

class AddedBookClickListener(val holder: AddedBookListViewHolder, val book: BookListData) :
    (AppCompatTextView) -> Unit {
    override fun invoke(view: AppCompatTextView) {
        // bindingAdapterPosition is RecyclerView.NO_POSITION when the holder is no longer bound.
        holder.operateClick(holder.bindingAdapterPosition, book)
    }
}
