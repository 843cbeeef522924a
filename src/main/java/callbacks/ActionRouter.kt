/*
 * Routes a single value to one of several targets, choosing by the mode given at construction and
 * casting both the target and the value to what that mode expects; a mismatch throws
 * ClassCastException. Mode 0 forwards a tapped position to a SubtitleView, and mode 1 stores a
 * listening status on the article screen. Mode 2 opens word details, tied to the current book when
 * the word is in that book's database. Any other mode lays the web screen out under transparent
 * system bars.
 */
package callbacks

import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import app.log2.Logger
import com.quasalor.db.book.BookDBManager
import com.quasalor.db.book.BookDataBase
import com.quasalor.listening.activity.ListeningArticleDetails
import com.quasalor.listening.net.server.ListeningStatus
import com.quasalor.subtitle.view.SubtitleView
import com.lorvato.renviro.module.data.TreeWordListActivity
import com.lorvato.renviro.module.details.DetailsActivity
import com.lorvato.renviro.web.BaseWebActivity
import session.TargetBookStore

class ActionRouter(
    @JvmField val target: KeyEvent.Callback,
    @JvmField val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val position: Int = value as Int
                val sv = target as SubtitleView
                sv.itemClick.invoke(position)
            }

            1 -> {
                val data = value as ListeningStatus?
                if (data == null) return
                val details = target as ListeningArticleDetails
                details.status = data
                // A break of 0 or more is seconds and becomes milliseconds (12 gives 12000); -1 or
                // lower is kept as it is.
                details.endPosition = if (data.breakSecond > -1) data.breakSecond * 1000 else data.breakSecond
            }

            2 -> {
                val position = value as Int
                val details = target as TreeWordListActivity
                val dataSource = details.wordItems.get(position).word
                val databasePath = TargetBookStore.getBookId()
                Logger.logDebug("databasePath: $databasePath")
                // An empty book id means no database is opened, so wordId stays null and the plain
                // launch below is used.
                val database = if (databasePath.isEmpty()) null else {
                    BookDataBase.getInstance(BookDBManager.application, databasePath)
                }
                val wordId = database
                    ?.wordDao
                    ?.findWordByWord(dataSource)
                val dataNavigator = details.detailsDataSourceImpl
                // The navigator is set to the tapped item before either launch, so details open on
                // that word.
                dataNavigator.position = position
                if (wordId == null) {
                    DetailsActivity.DetailsLauncher.launch(
                        details,
                        dataSource,
                        dataNavigator,
                    )
                } else {
                    DetailsActivity.DetailsLauncher.launchWithBook(
                        details,
                        dataSource,
                        wordId.wordId,
                        TargetBookStore.getBookId(),
                        details.detailsDataSourceImpl,
                    )
                }
            }

            else -> {
                // The cast only checks the type; a null map passes and the value is not used.
                value as Map<*, *>?
                val details = target as BaseWebActivity
                // Translucent status is cleared, the layout extends under the bars, and the bars
                // draw their own backgrounds so the transparent colours set below take effect.
                details.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                details.window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                details.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                details.window.statusBarColor = Color.TRANSPARENT
                details.window.navigationBarColor = Color.TRANSPARENT
            }
        }
    }
}
