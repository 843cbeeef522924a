/*
 * Opens WordExportActivity from the clicked view's context, passing the book's id and the export
 * title.
 */
package app.book.click

import android.view.View
import com.quasalor.http.bean.book.BookListData
import com.lorvato.renviro.module.export.WordExportActivity

class BookExportClickListener(val book: BookListData, val exportTitle: String) :
    View.OnClickListener {
    override fun onClick(v: View) {
        WordExportActivity.Launcher.start(v.context, book.id, exportTitle)
    }

}
