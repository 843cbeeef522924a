/*
 * Shows a paged list of notifications with pull-to-refresh and load-more. The activity owns the
 * item list that the adapter renders. loadData asks the repository for a page, then either
 * replaces the list (refresh) or appends to it (load more), notifies the adapter and closes the
 * matching refresh or load-more indicator. The empty view and the refresh layout's enabled state
 * both follow whether the list ends up empty.
 */
package com.lorvato.renviro.module.notificationcenter

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.quasalor.common.base.VBBaseActivity
import com.quasalor.http.bean.NotificationItemBean
import com.tencent.mmkv.MMKV
import com.lorvato.renviro.databinding.ActivityNotificationCenterBinding
import kotlinx.coroutines.launch

class NotificationCenterActivity : VBBaseActivity<ActivityNotificationCenterBinding>() {
    private val repository = NotificationCenterRepository()

    /**
     * The adapter is given this same list instance, so it must be changed in place and followed by
     * a notify call; assigning a new list here would leave the adapter showing the old one.
     */
    private val notifications = arrayListOf<NotificationItemBean>()

    override fun createBinding(inflater: LayoutInflater): ActivityNotificationCenterBinding {
        return ActivityNotificationCenterBinding.inflate(inflater)
    }

    override fun initView() {
        binding.topBar.setOnBackClick { finish() }
        binding.recyclerView.adapter =
            NotificationCenterAdapter(notifications)
        binding.refreshLayout.setOnRefreshListener { loadData(true) }
        binding.refreshLayout.setOnLoadMoreListener { loadData(false) }
    }

    override fun setupListeners() {
        loadData(true)
    }

    fun loadData(isRefresh: Boolean) {
        lifecycleScope.launch {
            // The repository keeps its own page counter: a refresh resets it to page 1, and a
            // successful non-empty page moves it forward.
            val result = repository.data(isRefresh)
            if (result.isSuccess) {
                val data = result.getOrThrow()
                if (isRefresh) {
                    // Written only after a successful refresh; a failed refresh or any load-more
                    // leaves the stored "lastTime" unchanged.
                    MMKV.mmkvWithID("notification_center")
                        .encode("lastTime", System.currentTimeMillis())
                    notifications.clear()
                    notifications.addAll(data)
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                    binding.refreshLayout.finishRefresh()
                    // An empty first page turns on no-more-data, so load-more stops firing until a
                    // later non-empty page clears it.
                    if (data.isEmpty()) {
                        binding.refreshLayout.setNoMoreData(true)
                    } else {
                        binding.refreshLayout.setNoMoreData(false)
                    }
                } else {
                    // The old count is read before addAll so the inserted range starts at the old
                    // end, e.g. 20 shown plus 20 new gives notifyItemRangeInserted(20, 20).
                    val previousSize = binding.recyclerView.adapter?.itemCount ?: 0
                    val newItemCount = data.size
                    if (newItemCount > 0) {
                        notifications.addAll(data)
                        binding.recyclerView.adapter?.notifyItemRangeInserted(
                            previousSize, newItemCount
                        )
                    }
                    binding.refreshLayout.finishLoadMore()
                    if (data.isEmpty()) {
                        binding.refreshLayout.setNoMoreData(true)
                    } else {
                        binding.refreshLayout.setNoMoreData(false)
                    }
                }
                // With no items the empty view is shown and the refresh layout is disabled.
                binding.emptyLayout.visibility =
                    if (notifications.isNotEmpty()) View.GONE else View.VISIBLE
                binding.refreshLayout.isEnabled = notifications.isNotEmpty()
            } else if (isRefresh) {
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
        }
    }
}
