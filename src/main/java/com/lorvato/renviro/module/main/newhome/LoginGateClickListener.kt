/*
 * Handles a tap that opens the study-plan sheet for the fragment's book. A logged-out user is sent
 * to the login screen instead. A logged-in user gets a coroutine on the fragment's lifecycleScope.
 * It loads the locally stored book record and shows the download dialog if there is none. It stops
 * with a toast while a sync runs. Otherwise it copies the record into a BookListData and shows
 * PlanSheetDialog through HomeCardFragment.runAction.
 */
package com.lorvato.renviro.module.main.newhome

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import com.quasalor.http.bean.book.BookListData
import com.lorvato.renviro.module.book.dialog.PlanSheetDialog
import kotlinx.coroutines.launch
import session.UserSession
import toast.ToastUtil

class LoginGateClickListener(
    private val textView: AppCompatTextView,
    private val fragment: HomeCardFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (UserSession.isLoggedIn()) {
            val coroutineScope = fragment.lifecycleScope
            // lifecycleScope cancels this coroutine when the fragment's lifecycle is destroyed, so
            // the query and the dialog never outlive the fragment.
            coroutineScope.launch {
                val bookTable = fragment.queryBookTable()
                if (bookTable == null) {
                    fragment.showDownloadDialog()
                    return@launch
                }
                // This check runs after the suspending query, so a sync that began while the
                // record was loading still blocks the sheet.
                if (fragment.syncLifecycle.isSyncing) {
                    ToastUtil.show("数据同步中，请稍后")
                    return@launch
                }
                HomeCardFragment.runAction(fragment) {
                    PlanSheetDialog(
                        bookTable.dailyNum,
                        fragment.requireActivity(),
                        BookListData(
                            id = bookTable.id,
                            name = bookTable.name,
                            category = bookTable.category,
                            cover = bookTable.cover,
                            bgImg = bookTable.bgImg,
                            descUrl = bookTable.descUrl,
                            pdfDescUrl = null,
                            payStatus = bookTable.payStatus,
                            sortType = bookTable.sortType,
                            sortTypeCn = "",
                            version = bookTable.version,
                            wordCount = bookTable.wordCount,
                            type = bookTable.type,
                            bookLastUpdateTime = bookTable.bookLastUpdateTime
                        )
                    ).also {
                        it.show()
                        // Both listeners hold the fragment itself, so they are attached only after
                        // the sheet has been built from its activity.
                        it.setOnDismissListener(FragmentDismissListener(fragment))
                        it.onPlanAdded = BookSyncRefreshCallback(fragment)
                    }
                }
            }
        } else {
            // No signed-in user: open the login screen inside this app
            val context = textView.context
            context.startActivity(
                Intent("com.quasalor.login.LOGIN_PAGE").apply {
                    // setPackage limits the implicit login intent to this app's own package, so no
                    // other app can receive it.
                    setPackage(textView.context.packageName)
                }
            )
        }
    }
}
