/*
 * Wraps one captured target and a kind number into a no-argument function, so one class can serve
 * as several different callbacks. Calling it casts the target to the type that kind expects and
 * runs that branch: invoke an optional function, speak the current word, fetch the input method
 * service, or read the bookId argument.
 */
package com.lorvato.renviro.module.export

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.lorvato.renviro.module.learningnew.activity.ReviewLearnActivity
import com.lorvato.renviro.module.learningnew.fragment.BaseLearnChildFragment
import com.lorvato.renviro.module.login.activity.CodeLoginActivity
import com.lorvato.renviro.module.main.review.NewReviewFragment

// kind selects which action runs against the captured target.
class ActionDispatcher(
    val target: Any?,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                (target as (() -> Any?)?)?.invoke()
                Unit
            }
            1 -> {
                val activity = target as ReviewLearnActivity
                val fragment = activity.currentFragment
                // Learning child fragments may turn off auto-pronunciation; any other fragment,
                // including null, always speaks the word.
                if (fragment is BaseLearnChildFragment<*>) {
                    if (fragment.shouldAutoPronounce()) {
                        activity.speakWord(activity.word)
                    }
                } else {
                    activity.speakWord(activity.word)
                }
                Unit
            }
            2 -> {
                (target as CodeLoginActivity).getSystemService(
                    Context.INPUT_METHOD_SERVICE,
                ) as InputMethodManager
            }
            else -> {
                (target as NewReviewFragment).arguments?.getString("bookId")
                    ?: throw IllegalStateException("缺少bookId")
            }
        }
    }
}
