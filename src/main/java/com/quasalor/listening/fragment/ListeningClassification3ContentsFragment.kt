/*
 * Shows a paged list of listening content filtered by three string arguments taken from the
 * fragment's arguments. The first page loads when the fragment first becomes visible. A refresh
 * reloads page 1 and replaces the list, while load-more appends the next page. The adapter holds
 * the same `items` list, so every change is followed by a notify call. The loading-state view
 * switches between loading, hidden, empty and error with retry.
 */
package com.quasalor.listening.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.quasalor.common.base.BaseLazyFragment
import com.quasalor.http.ktx.requestNetResult
import com.quasalor.listening.adapter.ListeningClassification3ContentsAdapter
import com.quasalor.listening.databinding.FragmentListeningCategoryContentsBinding
import com.quasalor.listening.net.bean.ListeningContentBean
import kotlinx.coroutines.launch
import listening.ListeningApi
import app.view.showEmpty
import app.view.showError
import app.view.showLoading
import app.log2.Logger

class ListeningClassification3ContentsFragment : BaseLazyFragment<ViewBinding>() {

    /**
     * A missing argument becomes an empty string and is sent to the request unchanged.
     */
    val firstArgument: String by lazy { arguments?.getString("first") ?: "" }
    val secondArgument: String by lazy { arguments?.getString("second") ?: "" }
    val thirdArgument: String by lazy { arguments?.getString("third") ?: "" }

    /**
     * Passed by reference to the adapter, so it is changed in place rather than reassigned.
     */
    val items = ArrayList<ListeningContentBean>()

    @SuppressLint("NotifyDataSetChanged")
    fun loadData(isRefresh: Boolean) {
        // Refresh resets to page 1 before the request, while load-more sends the current page.
        if (isRefresh) page = 1

        lifecycleScope.launch {
            requestNetResult {
                ListeningApi.getApi().getContentList(
                    page,
                    pageSize,
                    firstArgument,
                    secondArgument,
                    thirdArgument
                )
            }.onSuccess { list ->
                (binding as FragmentListeningCategoryContentsBinding).run {
                    // Only a success advances the page, so a failed load-more asks for the same
                    // page again. For example, a refresh requests page 1 and leaves page at 2, so
                    // the next load-more requests page 2.
                    page++
                    if (isRefresh) {
                        // Clearing happens only on refresh, so load-more keeps earlier items and
                        // appends.
                        items.clear()
                        refreshLayout.finishRefresh()
                    } else {
                        refreshLayout.finishLoadMore()
                    }
                    items.addAll(list)
                    recyclerView.adapter?.notifyDataSetChanged()
                    // 不足一页说明没有更多数据
                    refreshLayout.setNoMoreData(list.size < pageSize)
                    // An empty result after refresh disables the refresh layout and shows the
                    // empty state.
                    if (items.isNotEmpty()) {
                        loadingState.root.visibility = View.GONE
                    } else {
                        //加载不出来则不允许下拉加载
                        refreshLayout.setEnabled(false)
                        loadingState.showEmpty()
                    }
                    Logger.logDebug("getData $id success")
                }
            }.onFailure {
                (binding as FragmentListeningCategoryContentsBinding).run {
                    // Ends whichever indicator the request began from.
                    if (isRefresh) {
                        refreshLayout.finishRefresh()
                    } else {
                        refreshLayout.finishLoadMore()
                    }
                    // Retry always does a full refresh from page 1, even after a failed load-more.
                    loadingState.showError(
                        it.message ?: "加载失败，点击重试"
                    ) { loadData(true) }
                }
            }
        }
        // Runs right after the launch, before the request finishes.
        Logger.logDebug("getData $id")
    }

    /**
     * Holds the next page to request.
     */
    private var page = 1
    private val pageSize = 20

    override fun onFirstVisible() {
        loadData(true)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding = FragmentListeningCategoryContentsBinding.inflate(inflater, container)

    override fun onInitData() {

    }

    override fun initView(view: View) {
        (binding as FragmentListeningCategoryContentsBinding).run {
            // Stays visible until a non-empty success hides it.
            loadingState.showLoading()

            refreshLayout.setOnRefreshListener {
                loadData(true)
            }
            refreshLayout.setOnLoadMoreListener {
                loadData(false)
            }
            recyclerView.adapter =
                ListeningClassification3ContentsAdapter(items).apply {
                    onItemClickListener = ContentClickAction(this@ListeningClassification3ContentsFragment, 0)
                }
        }
    }
}
