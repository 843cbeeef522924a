/*
 * Lets the activity act as a text-view click handler that ignores the clicked view and opens the
 * main screen.
 */
package com.lorvato.renviro.module.login.activity

import androidx.appcompat.widget.AppCompatTextView

class LoginViewClickListener(@JvmField val activity: CodeLoginActivity) : (AppCompatTextView) -> Unit {
    override fun invoke(view: AppCompatTextView) {
        activity.navigateToMain()
    }
}
