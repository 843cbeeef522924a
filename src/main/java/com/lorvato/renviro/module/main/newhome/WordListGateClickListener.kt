/*
 * Handles a tap that opens NewWordListActivity for the fragment's book. Logged-out users go to the
 * login screen, and a running sync shows a wait toast. Otherwise a coroutine on the fragment's
 * lifecycleScope loads the locally stored book record. If there is no record, it shows the
 * download dialog. If there is one, it starts the activity through HomeCardFragment.runAction.
 */
package com.lorvato.renviro.module.main.newhome

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.lorvato.renviro.module.data.NewWordListActivity
import kotlinx.coroutines.launch
import session.UserSession
import toast.ToastUtil

class WordListGateClickListener(
    private val textView: TextView,
    private val fragment: HomeCardFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (UserSession.isLoggedIn()) {
            if (fragment.syncLifecycle.isSyncing) {
                ToastUtil.show("数据同步中，请稍后")
            } else {
                val coroutineScope = fragment.lifecycleScope
                coroutineScope.launch {
                    // A null record means the book has no local table yet, so the download dialog
                    // is offered instead of the word list.
                    val bookTable = fragment.queryBookTable()
                    if (bookTable == null) {
                        fragment.showDownloadDialog()
                    } else {
                        // The lambda passed to runAction captures the record loaded above, and the
                        // activity's extra uses the record's id rather than the fragment's bookId.
                        HomeCardFragment.runAction(fragment) {
                            val context = fragment.requireActivity()
                            context.startActivity(
                                Intent(context, NewWordListActivity::class.java).apply {
                                    putExtra("bookId", bookTable.id)
                                }
                            )
                        }
                    }
                }
            }
        } else {
            // No signed-in user: open the login screen inside this app
            val context = textView.context
            context.startActivity(
                Intent("com.quasalor.login.LOGIN_PAGE").apply {
                    setPackage(textView.context.packageName)
                }
            )
        }
    }
}
