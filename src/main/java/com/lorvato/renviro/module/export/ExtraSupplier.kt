/*
 * Turns a captured screen and a kind number into a no-argument supplier of a value that screen
 * needs, casting the source to the type that kind expects.
 */
package com.lorvato.renviro.module.export

import com.lorvato.renviro.module.book.repo.BookListRepo
import com.lorvato.renviro.module.main.newhome.NewHomeFragment
import com.lorvato.renviro.module.vocabulary.GlobalVocabularyListActivity

// kind selects which value is built from the captured source.
class ExtraSupplier(
    val source: Any,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // A missing bookId throws IllegalStateException instead of yielding null.
            0 -> (source as WordExportActivity).intent.getStringExtra("bookId")
                ?: throw IllegalStateException("")
            1 -> BookListRepo(
                (source as NewHomeFragment).requireContext().applicationContext,
            )
            else -> (source as GlobalVocabularyListActivity)
                .intent.getIntExtra("type", 0)
        }
    }
}
