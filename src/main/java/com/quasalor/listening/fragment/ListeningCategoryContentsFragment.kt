/*
 * Lazily loaded, paged list of listening classifications inside a refresh layout. The loading
 * state appears when data is initialised, and the first page is requested on first visibility.
 * Pull-to-refresh and load-more both go through loadData, which shares the page counter and the
 * items list with the adapter. A refresh restarts at page 1 and replaces the list, load-more
 * appends, and the counter moves on only after a successful response.
 */
package com.quasalor.listening.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.log2.Logger
import app.view.showEmpty
import app.view.showError
import app.view.showLoading
import com.quasalor.common.base.BaseLazyFragment
import com.quasalor.http.ktx.requestNetResult
import com.quasalor.listening.adapter.ListeningCategoryContentsAdapter
import com.quasalor.listening.databinding.FragmentListeningCategoryContentsBinding
import listening.ListeningApi
import com.quasalor.listening.net.server.ListeningClassification2
import kotlinx.coroutines.launch

/**
 * 分类内容列表Fragment
 */
class ListeningCategoryContentsFragment : BaseLazyFragment<FragmentListeningCategoryContentsBinding>() {
    val logTag: String by lazy(LogTagInitializer(this, 0))
    /**
     * The adapter holds this same list, so changing it and then notifying the adapter updates the
     * screen.
     */
    val items = arrayListOf<ListeningClassification2>()
    var page = 1
    val pageSize = 10

    override fun onInitData() {
        binding.loadingState.showLoading()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentListeningCategoryContentsBinding {
        return FragmentListeningCategoryContentsBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View) {
        binding.recyclerView.adapter = ListeningCategoryContentsAdapter(items).apply {
            onItemClickListener = ListeningActionCallback(this@ListeningCategoryContentsFragment, 0)
        }
        binding.refreshLayout.setOnRefreshListener { loadData(true) }
        binding.refreshLayout.setOnLoadMoreListener { loadData(false) }
    }

    override fun onFirstVisible() {
        // The first load takes the load-more path; because the list starts empty, appending gives
        // the same result as replacing.
        loadData(false)
    }

    fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        }

        lifecycleScope.launch {
            requestNetResult {
                ListeningApi.getApi().getClassification2(page, pageSize, logTag)
            }.onSuccess {
                // Advanced only on success: a refresh requests page 1 and leaves page at 2 for the
                // next load-more.
                page++
                if (isRefresh) {
                    items.clear()
                    binding.refreshLayout.finishRefresh()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
                items.addAll(it)
                binding.recyclerView.adapter?.notifyDataSetChanged()
                // Fewer results than the page size, such as 7 of 10, marks the end of the data.
                binding.refreshLayout.setNoMoreData(it.size < pageSize)
                if (items.isNotEmpty()) {
                    binding.loadingState.root.visibility = View.GONE
                } else {
                    // An empty list turns off pull-to-refresh while the empty state is shown.
                    binding.refreshLayout.isEnabled = false
                    binding.loadingState.showEmpty()
                }
                Logger.logDebug("getData ${logTag} success")
            }.onFailure {
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
                // Retry shows loading again and repeats the same kind of load, and because page
                // was not advanced, the same page is requested.
                binding.loadingState.showError(it.message ?: "加载失败，点击重试") {
                    onInitData()
                    loadData(isRefresh)
                }
            }
        }
        Logger.logDebug("getData ${logTag}")
    }
}
