/*
 * Click handler that opens book selection for a logged-in user and otherwise launches the login
 * screen through an implicit intent.
 */
package com.lorvato.renviro.module.main.newhome

import android.content.Intent
import android.view.View
import com.lorvato.renviro.module.book.BookSelectActivity
import session.UserSession

class StartBookSelectOnClickListener(private val fragment: NewHomeFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // requireActivity throws IllegalStateException if the fragment is detached, even on the
        // logged-in path.
        val fragmentActivity = fragment.requireActivity()
        if (UserSession.isLoggedIn()) {
            val context = fragment.requireContext()
            context.startActivity(
                Intent(
                    context,
                    BookSelectActivity::class.java
                )
            )
        } else {
            fragmentActivity.run {
                val loginIntent = Intent("com.quasalor.login.LOGIN_PAGE")
                // Restricting the intent to this app's package keeps the action from resolving to
                // another app.
                loginIntent.setPackage(packageName)
                startActivity(loginIntent)
            }
        }
    }

}
