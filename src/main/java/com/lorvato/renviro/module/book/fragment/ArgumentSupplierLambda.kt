/*
 * Runs one of three actions picked by kind, casting target to the type that action expects: 0
 * reads a primary index from a fragment's arguments, 1 opens the feedback screen for the current
 * word, and any other kind reads a meaning from a dialog's arguments. A target of the wrong type
 * throws ClassCastException.
 */
package com.lorvato.renviro.module.book.fragment

import android.content.Intent
import com.quasalor.http.bean.MinoMexRequestBean
import com.lorvato.renviro.module.details.DetailsActivity
import com.lorvato.renviro.module.learning.dialog.NewMeaningDialog
import com.lorvato.renviro.module.setting.activity.FeedbackActivity

class ArgumentSupplierLambda(
    val target: Any,
    val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val fragment = target as BookSelectSecondaryFragment
                // Falls back to 0 when the fragment has no arguments bundle, and getInt also
                // yields 0 when the key is missing.
                fragment.arguments?.getInt("primary_index") ?: 0
            }
            1 -> {
                val activity = target as DetailsActivity
                val word = activity.word
                val wordId = activity.wordId
                // 跳转到反馈页面
                val intent = Intent(activity, FeedbackActivity::class.java).apply {
                    putExtra("word", word)
                    putExtra("word_id", wordId)
                    putExtra("type", 1)
                }
                activity.startActivity(intent)
            }
            else -> {
                // kind == 2
                val dialog = target as NewMeaningDialog
                dialog.requireArguments().getSerializable("bean") as MinoMexRequestBean.Meanings.Meaning
            }
        }
    }
}
