/*
 * Reacts to a buy request for a book. A logged-in user gets a purchase dialog for that book, and
 * anyone else is sent to the login screen.
 */
package com.lorvato.renviro.module.book.fragment

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.quasalor.http.bean.book.BookListData
import com.quasalor.listening.activity.ListeningStringProvider
import com.lorvato.renviro.module.book.dialog.BookBuyDialog
import session.UserSession

class BookBuyLambda(
    val fragment: BookSelectSecondaryFragment,
    val activity: FragmentActivity
) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        first as Int
        val data = second as BookListData
        val context = fragment.requireContext()
        if (UserSession.isLoggedIn()) {
            BookBuyDialog(
                activity, data.id, data.name
            ).also {
                it.onComplete = ListeningStringProvider(fragment, 1)
            }.show()
        } else {
            Intent("com.quasalor.login.LOGIN_PAGE").apply {
                // Limiting the implicit intent to this app's package means only a component inside
                // this app can answer the login action.
                setPackage(context.packageName)
            }.also(context::startActivity)
        }
    }
}
