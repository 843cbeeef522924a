/*
 * A one-argument function with three behaviours chosen by kind. They are: opening pie detail from
 * the tree fragment, switching the listening details screen to another article, or hiding the web
 * activity's toolbar. Every branch returns Unit, and any kind of 2 or more takes the toolbar
 * branch.
 */
package app.ui.handlers

import android.view.View
import com.quasalor.listening.activity.ListeningArticleDetails
import com.quasalor.listening.databinding.ActivityListeningArticleDetailsBinding
import com.quasalor.listening.net.bean.ListeningContentBean
import com.lorvato.renviro.databinding.BaseWebviewActivityBinding
import com.lorvato.renviro.module.main.treeview.NewTreeFragment
import com.lorvato.renviro.utils.PieDetailNavigator
import com.lorvato.renviro.web.BaseWebActivity

class ViewActionFunction(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> { val pie = p1 as String
                val fragment = target as NewTreeFragment
                PieDetailNavigator.openPieDetail(fragment.requireActivity(), pie)
                Unit }
            1 -> { val it = p1 as ListeningContentBean
                val activity = target as ListeningArticleDetails
                val binding = activity.binding as ActivityListeningArticleDetailsBinding
                with(binding.subtitleView) {
                                // Resets the subtitle view for the new article: the recover view
                                // is hidden, scrolling is re-enabled and handle is cleared.
                                recoverView.visibility = View.GONE
                                canScroll = true
                                handle = false
                            }
                // The id and title are updated first, because the title bar and the status request
                // below read them back from the activity.
                activity.articleId = it.id
                activity.articleTitle = it.headingCn
                // Playback of the previous article is paused before the new article's status is
                // requested.
                activity.pausePlayback()
                (activity.binding as ActivityListeningArticleDetailsBinding).topBar.setTitle(activity.articleTitle)
                activity.viewModel.requestListeningStatus(activity.articleId)
                Unit }
            else -> { val activity = target as BaseWebActivity
                val topBar: View = (activity.binding as BaseWebviewActivityBinding).toolbar
                topBar.visibility = View.GONE
                Unit }
        }
    }
}
