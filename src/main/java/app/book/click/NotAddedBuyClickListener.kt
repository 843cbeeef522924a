package app.book.click

import android.view.View
import com.quasalor.http.bean.book.BookListData
import com.lorvato.renviro.module.book.adapter.viewholder.NotAddedBookListViewHolder

/** The row button of a book not on the shelf: buys a paid book (payStatus 1), otherwise adds it. */
class NotAddedBuyClickListener(
    val payStatus: Int,
    val holder: NotAddedBookListViewHolder,
    val book: BookListData,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (payStatus == 1) {
            holder.buyClick(holder.bindingAdapterPosition, book)
        } else {
            holder.selectClick(holder.bindingAdapterPosition, book)
        }
    }
}
