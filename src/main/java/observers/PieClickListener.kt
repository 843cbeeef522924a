package observers

import androidx.lifecycle.Observer
import app.view.showError
import app.view.showLoading
import callbacks.ActionRouter
import com.quasalor.listening.activity.ListeningArticleDetails
import com.quasalor.listening.viewmodel.ListeningViewModel

/**
 * kind 1: the article screen's lock status. On success the free part's end is set and the article's
 * audio and subtitles load; on failure the loading view offers a retry.
 */
class PieClickListener(
    val target: Any,
    val kind: Int,
) : Observer<ListeningViewModel.StatusState<*>> {
    override fun onChanged(value: ListeningViewModel.StatusState<*>) {
        val a = target as ListeningArticleDetails
        when (value) {
            is ListeningViewModel.StatusState.Loading<*> -> a.binding.loadingState.showLoading()
            is ListeningViewModel.StatusState.Error<*> -> a.binding.loadingState.showError(
                value.error.message ?: "加载失败，点击重试"
            ) { a.viewModel.requestListeningStatus(a.articleId) }
            is ListeningViewModel.StatusState.Success<*> -> {
                ActionRouter(a, 1).invoke(value.data)
                a.viewModel.loadListeningUrls(a.articleId)
            }
        }
    }
}
