package app.book.click

import android.view.View
import com.lorvato.renviro.module.book.adapter.viewholder.UserVocabularyViewHolder

/** Opens the collected (kind 0) or simple (kind 1) word list. */
class UserVocabularyClickListener(val holder: UserVocabularyViewHolder, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        holder.lookClick(kind)
    }
}
