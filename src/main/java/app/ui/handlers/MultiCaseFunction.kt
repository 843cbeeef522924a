/*
 * A one-argument function whose kind selects one of six behaviours, each casting target and p1 to
 * the types it needs. The behaviours are: opening word details from a tree click, swapping the
 * play/pause icon, revealing the plan sheet, selecting the fourth answer card, restarting at the
 * home page, and saving a listening display type. Every branch returns Unit. Any kind of 5 or more
 * falls to the else branch; ViewTypeOrLanguageClick uses kind 5 as its display-type selection
 * handler.
 */
package app.ui.handlers

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.cardview.widget.CardView
import app.config.getListeningConfigStore
import app.log2.Logger
import com.quasalor.db.book.BookDBManager
import com.quasalor.db.book.BookDataBase
import com.quasalor.listening.R
import com.quasalor.listening.activity.ListeningArticleDetails
import com.quasalor.listening.databinding.ActivityListeningArticleDetailsBinding
import com.quasalor.listening.dialog.ListeningDetailSettingDialog
import com.lorvato.renviro.databinding.DialogPlanSheetBinding
import com.lorvato.renviro.databinding.FragmentWordAnswerOptionsBinding
import com.lorvato.renviro.module.book.dialog.PlanSheetDialog
import com.lorvato.renviro.module.details.DetailsActivity
import com.lorvato.renviro.module.learningnew.fragment.WordAnswerSelectorFragment
import com.lorvato.renviro.module.main.treeview.NewTreeFragment
import com.lorvato.renviro.web.BaseWebActivity
import session.TargetBookStore
import session.UserSession

class MultiCaseFunction(
    val target: View.OnCreateContextMenuListener,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> { val clickedWord = p1 as String
                val fragment = target as NewTreeFragment
                // The current book id serves as the database path. An empty id means no book, so
                // the lookup is skipped.
                val databasePath = TargetBookStore.getBookId()
                Logger.logDebug("databasePath: $databasePath")
                // Example: with a book id of "", the expression is null and wordTable is null.
                // With a non-empty id but no row for the word, the lookup also yields null. Either
                // way the plain launch below runs.
                val wordTable = (if (databasePath.isEmpty()) null else BookDataBase.getInstance(
                        BookDBManager.application,
                        databasePath
                    ))?.wordDao?.findWordByWord(clickedWord)
                if (wordTable != null) {
                    // On a match, the word spelling and id stored in the book are passed instead
                    // of the clicked text, along with the book id read again.
                    DetailsActivity.DetailsLauncher.launchWithBook(
                        fragment.requireActivity(),
                        wordTable.word,
                        wordTable.wordId,
                        TargetBookStore.getBookId(),
                        null
                    )
                } else {
                    // With no book or no match, details open by the clicked text alone.
                    DetailsActivity.DetailsLauncher.launch(fragment.requireActivity(), clickedWord, null)
                }
                Unit }
            1 -> { val isPlaying = p1 as Boolean
                val activity = target as ListeningArticleDetails
                // True shows the pause icon and false shows the play icon, so the icon offers the
                // opposite action to the current state.
                if (isPlaying) {

                    (activity.binding as ActivityListeningArticleDetailsBinding).ivPlay.setImageResource(
                        R.drawable.ic_media_pause
                    )
                } else {
                    (activity.binding as ActivityListeningArticleDetailsBinding).ivPlay.setImageResource(
                        R.drawable.ic_media_play
                    )
                }
                Unit }
            2 -> { val dialog = target as PlanSheetDialog
                val root: View = (dialog.binding as DialogPlanSheetBinding).root
                root.visibility = View.VISIBLE
                Unit }
            3 -> { val fragment = target as WordAnswerSelectorFragment
                val selectorItem4: CardView = (fragment.binding as FragmentWordAnswerOptionsBinding).selectorItem4
                // Index 3 goes with selectorItem4, so option indices here are zero-based.
                fragment.selectOption(selectorItem4, 3)
                Unit }
            // The refresh flag is set before the home page is started.
            4 -> { UserSession.setNeedRefresh(true)
                // Restart at the home page in a fresh task
                val intent = Intent("com.quasalor.HOME_PAGE")
                val context: Context = target as BaseWebActivity
                // Limiting the implicit action to this app's own package keeps it from resolving
                // to another app.
                intent.setPackage(context.packageName)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // NEW_TASK together with CLEAR_TASK clears the existing task, so Back does not
                // return to the web page.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(intent)
                Unit }
            else -> { val updatedType = p1 as Int
                // Example: picking the second option in the display-type dialog stores 1. The
                // value is saved before the description update and before the refresh callback
                // gets the same value.
                getListeningConfigStore().encode("display_type", updatedType)
                val dialog = target as ListeningDetailSettingDialog
                dialog.updateDisplayTypeDesc()
                dialog.refreshCallback.invoke(updatedType)
                Unit }
        }
    }
}
