/*
 * Acts as a no-argument function. Kind 0 returns the InputMethodManager from a
 * NewFragmentSpeller's activity. Other kinds start an update check for a HelpFragment and return
 * Unit.
 */
package com.lorvato.renviro.module.learningnew.fragment

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.lorvato.renviro.http.RequestManager
import com.lorvato.renviro.module.setting.fragments.HelpFragment
import settings.UpdateCheckListener

class InputMethodProvider(val fragment: Fragment, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                return (fragment as NewFragmentSpeller).requireActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            }
            else -> {
                val hf = fragment as HelpFragment
                RequestManager.checkUpdate(UpdateCheckListener(hf))
                return Unit
            }
        }
    }
}
