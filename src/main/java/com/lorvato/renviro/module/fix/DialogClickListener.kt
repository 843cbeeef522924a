/*
 * One click listener shared by several screens, branching on kind. A kind of 0 starts migration on
 * a DatabasesMigrateActivity, and 1 opens an OptionsTypeDialog for a WordAnswerSelectorFragment.
 * Any other value runs a CallbackDialog's callback and closes the dialog. The target must match
 * its kind, or the cast throws ClassCastException.
 */
package com.lorvato.renviro.module.fix

import android.view.View
import com.lorvato.renviro.module.learningnew.dialog.OptionsTypeDialog
import com.lorvato.renviro.module.learningnew.fragment.UpdateUiCallback
import com.lorvato.renviro.module.learningnew.fragment.WordAnswerSelectorFragment
import dialog.CallbackDialog

/**
 * 根据 kind 分发点击事件
 */
class DialogClickListener(val target: View.OnCreateContextMenuListener, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0 -> {
                target as DatabasesMigrateActivity
                target.startMigrate()
            }
            1 -> {
                val fragment = target as WordAnswerSelectorFragment
                val dialog = OptionsTypeDialog(fragment.requireActivity())
                dialog.onOptionsTypeChanged = UpdateUiCallback(fragment)
                dialog.show()
            }
            else -> {
                (target as CallbackDialog).let { dialog ->
                    dialog.callback?.invoke()
                    // The callback runs before dismiss. A null callback simply closes the dialog.
                    dialog.dismiss()
                }
            }
        }
    }
}
