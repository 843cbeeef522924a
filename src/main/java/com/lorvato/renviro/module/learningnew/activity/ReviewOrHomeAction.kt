package com.lorvato.renviro.module.learningnew.activity

import app.functional.ActionCallback
import com.lorvato.renviro.module.main.newhome.BookListCallback
import com.lorvato.renviro.module.main.newhome.HomeCardFragment
import com.lorvato.renviro.utils.LoadingDialog
import common.UnitValue

class ReviewOrHomeAction(
    val target: Any,
    val kind: Int,
) :  ActionCallback {
    /**
     * Both branches return UnitValue.INSTANCE; callers get only the side effect.
     */
    override fun invoke(): Any {
       return when(kind) {
            0 -> {
                val activity = target as ReviewLearnActivity
                activity.speakWord(activity.word)
                UnitValue.INSTANCE
            }

            else -> {
                val fragment = target as HomeCardFragment
                // The dialog is shown before the callback is registered and is passed to it;
                // nothing here dismisses it.
                val dialog = LoadingDialog(fragment.requireContext(), "")
                dialog.show()
                fragment.addBookListCallback(BookListCallback(fragment, dialog))
                UnitValue.INSTANCE
            }
        }
    }
}
