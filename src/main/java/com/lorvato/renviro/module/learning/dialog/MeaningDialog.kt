package com.lorvato.renviro.module.learning.dialog

import android.app.AlertDialog
import androidx.fragment.app.Fragment
import com.quasalor.http.bean.MinoMexRequestBean

/**
 * The older details page's exam-point dialog: a phrase of the word with the exam sentences it was
 * found in, each with its translation and year.
 */
object MeaningDialog {
    @JvmStatic
    fun show(
        fragment: Fragment,
        word: String,
        meaning: MinoMexRequestBean.Meanings.Meaning,
        children: List<MinoMexRequestBean.Meanings.Meaning>
    ) {
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(meaning.phrase + "  " + meaning.phraseTrans)
            .setMessage(children.joinToString("\n\n") { it.sentence + "\n" + it.sentenceTrans + " (" + it.year + ")" })
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
