/*
 * Shows a paged feed of recommended listening sections inside a swipe layout, loaded lazily the
 * first time the fragment becomes visible. onFirstVisible builds the adapter over the shared
 * groups list and starts the first refresh. Pull to refresh and load more both go through
 * loadData, which fetches the page held in page and then advances it. A refresh replaces groups
 * and rebuilds the category header, while load more appends sections.
 */
package com.quasalor.listening.fragment

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.quasalor.common.base.BaseLazyFragment
import com.quasalor.http.ktx.requestNetResult
import com.quasalor.listening.R
import com.quasalor.listening.adapter.NavHeadAdapter
import com.quasalor.listening.adapter.NavListeningAdapter
import com.quasalor.listening.databinding.FragmentListeningNavBinding
import display.dp
import kotlinx.coroutines.launch
import listening.ListeningApi
import app.view.showError
import app.view.showLoading
import app.listening.ui.ListeningSection

class NavListeningFragment : BaseLazyFragment<ViewBinding>() {


    /**
     * The adapter is built over this same list, so loadData mutates it in place and then notifies
     * the adapter.
     */
    val groups = mutableListOf<ListeningSection>()
    lateinit var navListeningAdapter: NavListeningAdapter

    // Typed access to the base class binding
    private val navBinding: FragmentListeningNavBinding
        get() = binding as FragmentListeningNavBinding

    /**
     * Draws a timeline beside each row except the head: a dot near the row's top and a vertical
     * line running down from below it.
     */
    class TimelineDecoration(context: Context) : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {
        val paint = Paint().apply {
            isAntiAlias = true
            strokeWidth= 1f.dp
            color = context.getColor(R.color.invalidationColor)
        }
        override fun onDraw(c: Canvas, parent: androidx.recyclerview.widget.RecyclerView, state: androidx.recyclerview.widget.RecyclerView.State) {
            super.onDraw(c,parent,state)
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child: View = parent.getChildAt(i)
                val position = parent.getChildAdapterPosition(child)
                if (position == 0) continue // Skip drawing for the head view
                val left = 24f.dp
                // For a row whose top is at 100 dp, the dot is centred at 115 dp with a 3 dp
                // radius, and the line runs from 123 dp to 7 dp past the row's bottom, leaving a 5
                // dp gap under the dot.
                val top = child.top + 15.dp.toFloat()
                val itemBottom: Float = child.bottom.toFloat() // Use child.bottom

                // Draw a circle
                c.drawCircle(left, top, 3f.dp, paint)

                // Draw a line from below the circle to just past the item's bottom
                c.drawLine(left, child.top + 23.dp.toFloat(), left, itemBottom + 7.dp.toFloat(), paint)

            }
        }
    }




    /**
     * Shows the loading layout and wires both swipe gestures; no data is requested here.
     */
    override fun initView(view: View) {
        navBinding.apply {
            loading.rootLayout.isVisible = true

            swipeRefresh.setOnRefreshListener {
                loadData(true)
            }
            swipeRefresh.setOnLoadMoreListener {
                loadData(false)
            }
        }

    }



    /**
     * The adapter must exist before loadData, because a successful refresh sets its head view and
     * notifies it.
     */
    override fun onFirstVisible() {
        navListeningAdapter = NavListeningAdapter(groups)
        navBinding.recyclerView.adapter = navListeningAdapter
        navBinding.recyclerView.addItemDecoration(TimelineDecoration(requireContext()))
        navListeningAdapter.onItemClick = ListeningItemClickHandler(this)

        loadData(true)
    }

    /**
     * Next page to request: reset to 1 on refresh and incremented only after a successful
     * response, so a failed load asks for the same page again.
     */
    var page = 1

    /**
     * With isRefresh true it restarts at page 1 behind the loading view and replaces the content;
     * with false it appends the next page.
     */
    fun loadData(isRefresh: Boolean) {
        if(isRefresh) {
            page = 1
        }
        if (isRefresh) {
            navBinding.loading.showLoading()
        }

        lifecycleScope.launch {
            val result = requestNetResult {
                ListeningApi.getApi().getHomeRecommendList(page)
            }

            result.onSuccess { data->
                navBinding.swipeRefresh.isVisible = true
                navBinding.loading.rootLayout.isGone = true
                page++
                if (isRefresh) {
                    navBinding.swipeRefresh.finishRefresh()
                } else {
                    navBinding.swipeRefresh.finishLoadMore()
                }

                if (isRefresh) {

                    groups.clear()
                    groups.addAll(data.contents.map {
                        ListeningSection(
                            it.date, it.list
                        )
                    })
                    // The header is rebuilt on every refresh from the returned categories and
                    // placed in an inflated layout whose inner recycler view lists them.
                    val headAdapter = NavHeadAdapter(data.category)
                    headAdapter.onCategoryClick = ListeningCategoryClickHandler(this@NavListeningFragment)
                    val recyclerView = layoutInflater.inflate(R.layout.view_nav_listening_head, navBinding.recyclerView, false)
                    val recyclerViewInner = ViewBindings.findChildViewById<RecyclerView>(recyclerView, R.id.recycler_view)
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(recyclerView.resources.getResourceName(R.id.recycler_view))
                        )
                    val head = recyclerView as LinearLayout

                    recyclerViewInner.adapter = headAdapter
                    val hasHead = navListeningAdapter.headView != null // Check if head already exists
                    navListeningAdapter.headView = head // Set the head view

                    if (hasHead) {
                        navListeningAdapter.notifyItemChanged(0) // If head already exists, notify change at position 0
                    } else {
                        navListeningAdapter.notifyItemInserted(0) // If head doesn't exist, notify insertion at position 0
                    }
                    // Also rebinds every row, since groups was replaced wholesale above.
                    navListeningAdapter.notifyDataSetChanged()

                } else {

                    // An empty page adds nothing and sends no notification.
                    if (data.contents.isNotEmpty()) {
                        val adapter = navBinding.recyclerView.adapter as NavListeningAdapter
                        groups.addAll(data.contents.map {
                            ListeningSection(
                                it.date, it.list
                            )
                        })

                        // Example: if the adapter now reports 13 items after 4 sections were
                        // appended, positions 9 through 12 are announced as inserted.
                        adapter.notifyItemRangeInserted(
                            adapter.itemCount - data.contents.size,
                            data.contents.size
                        )
                    }

                }

                // An empty page, on refresh or load more, marks the feed as ended; a non-empty
                // page clears that mark.
                navBinding.swipeRefresh.setNoMoreData(data.contents.isEmpty())
            }

            result.onFailure {
                // Only a failed refresh swaps the list for the error view; a failed load more
                // keeps what is already shown.
                if (isRefresh) {
                    navBinding.swipeRefresh.isGone = true
                    navBinding.loading.showError(
                        it.message ?: "加载失败，点击重试",
                        NavToggleAction(this@NavListeningFragment,isRefresh)
                    )
                }

                if (isRefresh) {
                    navBinding.swipeRefresh.finishRefresh()
                } else {
                    navBinding.swipeRefresh.finishLoadMore()
                }
            }

        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return FragmentListeningNavBinding.inflate(inflater, container, false)
    }
}
