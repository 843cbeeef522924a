/*
 * Zero-argument supplier whose type code chooses both how target is cast and what is returned: the
 * bookId or pdfUrl intent extra, Unit after speaking a review word, or a newly built initializer
 * or repository.
 */
package com.lorvato.renviro.module.data

import com.lorvato.renviro.module.export.WordExportActivity
import com.lorvato.renviro.module.learningnew.activity.ReviewLearnActivity
import com.lorvato.renviro.module.main.newhome.NewHomeFragment
import com.lorvato.renviro.module.main.newhome.OpenAppBookInitializer
import com.lorvato.renviro.module.vocabulary.GlobalVocabularyListActivity
import com.lorvato.renviro.module.vocabulary.GlobalVocabularyRepo

class DataProvider(private val target: Any, private val type: Int) : () -> Any {
    override fun invoke(): Any = when (type) {
        // A missing extra throws IllegalStateException rather than returning null.
        0 -> (target as WordListActivity).intent.getStringExtra("bookId")
            ?: throw IllegalStateException("缺少bookId")
        1 -> (target as WordExportActivity).intent.getStringExtra("pdfUrl")
            ?: throw IllegalStateException("")
        // Side-effect case: speaks the activity's current word and returns Unit so the when still
        // yields Any.
        2 -> {
            val activity = target as ReviewLearnActivity
            activity.speakWord(activity.word)
            Unit
        }
        3 -> OpenAppBookInitializer((target as NewHomeFragment).requireActivity())
        else -> GlobalVocabularyRepo((target as GlobalVocabularyListActivity))
    }
}
