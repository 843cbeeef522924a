/*
 * Routes a click to one of four responses chosen by the action code, casting target to the type
 * that branch needs. The responses are opening the play list dialog for the current article,
 * finishing StudyPreferencesActivity, dismissing UpdateDialog, or starting a page from
 * GarriTorDialog and then dismissing it. A mismatched target throws ClassCastException on click.
 */
package com.quasalor.listening.activity

import android.content.Intent
import android.view.View
import com.quasalor.listening.playlist.PlayListDialog
import com.lorvato.renviro.module.setting.activity.StudyPreferencesActivity
import app.ui.handlers.ViewActionFunction
import garritor.GarriTorDialog
import session.UserSession
import app.welcome.UpdateDialog

class DialogClickListener(
    val target: Any,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val a = target as ListeningArticleDetails
                val n = a.lazyValue.value as String
                // The dialog gets the play list name from lazyValue and the current article id;
                // its item clicks go to ViewActionFunction with code 1 on the same activity.
                PlayListDialog(a, n, a.articleId).apply {
                    onItemClick = ViewActionFunction(a, 1)
                    show()
                }
            }
            1 -> {
                (target as StudyPreferencesActivity).finish()
            }
            2 -> {
                (target as UpdateDialog).dismiss()
            }
            else -> {
                (target as GarriTorDialog).run {
                    // Logged-in users get the VIP_PAGE action and everyone else gets the
                    // LOGIN_PAGE action; setting the package keeps each implicit intent within
                    // this app.
                    context.apply {
                        if (UserSession.isLoggedIn()) {
                            if (UserSession.isLoggedIn()) {
                                val intent = Intent("com.quasalor.VIP_PAGE")
                                intent.`package` = packageName
                                startActivity(intent)
                            } else {
                                val intent = Intent("com.quasalor.login.LOGIN_PAGE")
                                intent.`package` = packageName
                                startActivity(intent)
                            }
                        } else {
                            val intent = Intent("com.quasalor.login.LOGIN_PAGE")
                            intent.`package` = packageName
                            startActivity(intent)
                        }
                    }
                }
                (target as GarriTorDialog).dismiss()
            }
        }
    }
}
