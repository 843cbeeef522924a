/*
 * Wraps one of three deferred actions as a no-argument function chosen by kind, and target must be
 * the type that kind casts to or invoke throws ClassCastException.
 */
package com.lorvato.renviro.module.book.fragment

import android.content.Intent
import com.lorvato.renviro.module.learningnew.activity.ReviewLearnActivity
import com.lorvato.renviro.module.login.activity.CodeLoginActivity
import com.lorvato.renviro.module.setting.activity.FeedbackActivity

class BookFragmentThunk(
    val target: Any,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            // Missing arguments or a missing key both give 0.
            0 -> (target as BookSelectPrimaryFragment).arguments?.getInt("primary_index") ?: 0

            1 -> {
                val activity = target as ReviewLearnActivity
                val word = activity.word
                val wordId = activity.wordId
                Intent(activity, FeedbackActivity::class.java).apply {
                    putExtra("word", word)
                    putExtra("word_id", wordId)
                    putExtra("type", 1)
                }.also { activity.startActivity(it) }
                // This branch only starts the feedback screen, so it returns Unit to fill the Any
                // result.
                Unit
            }

            else ->
                (target as CodeLoginActivity).intent.getSerializableExtra("mode") as? CodeLoginActivity.Mode
                    ?: CodeLoginActivity.Mode.CLOSE
        }
}
