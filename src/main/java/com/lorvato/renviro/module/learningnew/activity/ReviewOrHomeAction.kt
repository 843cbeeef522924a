/*
 * Performs one of two actions by kind and returns Unit. Kind 0 speaks the current word of a
 * ReviewLearnActivity. Any other kind shows a loading dialog over a HomeCardFragment and starts
 * its book data request.
 */
package com.lorvato.renviro.module.learningnew.activity

import com.lorvato.renviro.module.main.newhome.BookListCallback
import com.lorvato.renviro.module.main.newhome.HomeCardFragment
import com.lorvato.renviro.utils.LoadingDialog

class ReviewOrHomeAction(
    val target: Any,
    val kind: Int,
) :  () -> Any {
    /**
     * Both branches return Unit; callers get only the side effect.
     */
    override fun invoke(): Any {
       return when(kind) {
            0 -> {
                val activity = target as ReviewLearnActivity
                activity.speakWord(activity.word)
                Unit
            }

            else -> {
                val fragment = target as HomeCardFragment
                // The shown dialog goes to BookListCallback with the fragment; this method keeps
                // no reference to it.
                val dialog = LoadingDialog(fragment.requireContext(), "")
                dialog.show()
                fragment.getBookNetData(BookListCallback(fragment, dialog))
                Unit
            }
        }
    }
}
