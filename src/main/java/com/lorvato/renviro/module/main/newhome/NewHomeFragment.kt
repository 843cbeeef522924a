/*
 * Shows one ViewPager2 page per book card, with a dot indicator row and an empty-state header.
 * cards and cardFragments are parallel lists, and HomePageAdapter is given cardFragments, while
 * cards supplies the book id for each position. refreshData either clears both lists when the user
 * is logged out or launches repo.fetchCards. updateCards then redraws the pager, dots and header.
 * EventBus events on the main thread trigger a refresh or remove a card, and the selected page
 * index and its book id are written to MMKV.
 */
package com.lorvato.renviro.module.main.newhome

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.quasalor.common.base.BaseLazyFragment
import com.quasalor.common.lifecycle.EventLifecycle
import com.tencent.mmkv.MMKV
import com.lorvato.renviro.R
import com.lorvato.renviro.databinding.FragmentNewHomeBinding
import com.lorvato.renviro.module.export.ExportFallbackAction
import com.lorvato.renviro.module.export.ExtraSupplier
import com.lorvato.renviro.module.login.activity.CodeLoginSwitchHandler
import com.lorvato.renviro.module.main.HomeCardData
import com.lorvato.renviro.module.main.HomeCardRepository
import app.event.BookEvent
import kotlinx.coroutines.launch
import app.log2.Logger
import event.LogoutEvent
import event.MemberEvent
import event.MemberLevelChangeEvent
import app.network2.AppConfig
import app.network2.NetworkEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import session.TargetBookStore
import session.UserSession
import display.dp

class NewHomeFragment : BaseLazyFragment<FragmentNewHomeBinding>() {
    private var adapter: HomePageAdapter? = null
    private val extra by lazy(ExtraSupplier(this, 1))
    /**
     * Index i of cards and of cardFragments is the same page, so every removal has to touch both
     * lists at that index.
     */
    val cards = ArrayList<HomeCardData>()
    val cardFragments = ArrayList<Fragment>()
    private val repo = HomeCardRepository()

    /**
     * Created lazily because requireActivity only works once the fragment is attached.
     */
    private val bookInitializer by lazy { OpenAppBookInitializer(requireActivity()) }

    override fun initView(view: View) {
        lifecycle.addObserver(EventLifecycle())
        (binding as FragmentNewHomeBinding).let { vb ->
            val listener = StartBookSelectOnClickListener(this)
            vb.subtitleText.setOnClickListener(listener)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logoutEvent(event: LogoutEvent) {
        // Events that arrive while the fragment is not added are ignored, because refreshData
        // calls requireContext, which throws when the fragment is detached.
        if (!isAdded) return
        refreshData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: MemberEvent) {
        if (!isAdded) return
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: MemberLevelChangeEvent) {
        if (!isAdded) return
        // A level change refetches only when cards are already shown; with no cards loaded,
        // nothing happens.
        if (cards.isEmpty().not()) {
            Logger.logDebug("MemberLevelChangeEvent: $event")
            refreshData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: NetworkEvent) {
        if (!isAdded) return
        // Reconnecting refetches only while no cards are loaded, so an existing pager is not
        // reloaded on every connectivity change.
        if (event.connected && cards.isEmpty()) {
            Logger.logDebug("NetworkEvent: $event")
            refreshData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: BookEvent) {
        if (!isAdded) return

        val bookId = event.bookId
        val eventType = event.eventType
        // Type 0 is logged as an add and refetches unless the book already has a card, type 1
        // removes the matching card, and other types are ignored.
        when (eventType) {
            0 -> {
                // 书籍已在列表中时不再刷新
                val index = cards.indexOfFirst { it.id == bookId }
                if (index != -1) {
                    return
                }
                Logger.logDebug("PlanEvent.TYPE_ADD: $bookId")
                refreshData()
            }

            1 -> {
                val index = cards.indexOfFirst { it.id == bookId }
                // The card and its fragment are removed at the same index to keep the lists
                // aligned. An id with no card removes nothing, but the empty check below still
                // runs.
                if (index > -1) {
                    cards.removeAt(index)
                    cardFragments.removeAt(index)
                    updateCards()
                }
                // Once the last card is gone, the stored book_id is overwritten with an empty
                // string, which is what the page callback also writes when cards is empty.
                if (cards.isEmpty()) {
                    MMKV.mmkvWithID("target_config").encode("book_id", "")
                }
                Logger.logDebug("TargetManager.currentBookId(): ${TargetBookStore.getBookId()}")
            }

            else -> Unit
        }
    }

    override fun onFirstVisible() {
        // The adapter is created on first visibility. Until then adapter is null, and updateCards
        // skips notifyDataSetChanged.
        adapter = HomePageAdapter(childFragmentManager, lifecycle, cardFragments)
        (binding as FragmentNewHomeBinding).viewPager.let { pager ->
            pager.clipChildren = false
            pager.adapter = adapter
            // The pager's first child is taken as its internal RecyclerView. The cast is nullable,
            // so the padding setup is skipped if that child is something else.
            val recyclerView = pager.getChildAt(0) as? RecyclerView
            recyclerView?.apply {
                // The 20dp side padding, together with clipToPadding and clipChildren turned off
                // on both views, lets neighbouring pages show at the edges.
                val padding = 20.dp
                setPadding(padding, 0, padding, 0)

                clipChildren = false
                clipToPadding = false
                overScrollMode = View.OVER_SCROLL_NEVER
            }
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    // For example, selecting position 2 stores 2 as home_card_page_selected_index
                    // and cards[2].id as book_id, and updateCards later restores that index.
                    if (cards.isNotEmpty()) {
                        val card = cards[position]
                        val bookId = card.id

                        MMKV.mmkvWithID("local_storage").encode("home_card_page_selected_index", position)
                        MMKV.mmkvWithID("target_config").encode("book_id", bookId)

                        // 更新指示器位置
                        updateIndicatorSelection(position)
                    } else {
                        MMKV.mmkvWithID("target_config").encode("book_id", "")
                    }
                }
            })
        }

        Logger.logDebug("onFirstVisibleRun")

        // Data is requested before the book initializer starts. The initializer runs only for a
        // logged-in user, with ExportFallbackAction as its callback.
        refreshData()

        val bookInitializer = bookInitializer

        val callback = ExportFallbackAction(this, 1)

        if (UserSession.isLoggedIn()) {
            bookInitializer.callback = callback
            bookInitializer.start()
        }
    }

    override fun onVisible() {
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentNewHomeBinding {
        return FragmentNewHomeBinding.inflate(inflater, parent, false)
    }

    /**
     * Rebuilds the dot row from scratch with one 4dp dot and 3dp side margins per entry in
     * cardFragments, then marks the dot for the pager's current item.
     */
    fun addPageIndicators() {
        val size = cardFragments.size
        (binding as FragmentNewHomeBinding).contentContainer.removeAllViews()
        for (i in 0 until size) {
            val dotSize = 4.dp
            val indicator = View(requireContext()).apply {
                setBackgroundResource(R.drawable.bg_indicator_item)
            }
            val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams(dotSize, dotSize))
            params.setMarginStart(3.dp)
            params.setMarginEnd(3.dp)
            (binding as FragmentNewHomeBinding).contentContainer.addView(indicator, params)
        }

        // 重置选中状态
        updateIndicatorSelection((binding as FragmentNewHomeBinding).viewPager.currentItem)
    }

    fun refreshData() {
        Logger.logDebug("refreshData ${UserSession.isLoggedIn()}")
        // When logged out, both lists are cleared and the adapter notified only if both hold data.
        // The empty header is then updated in every case.
        if (UserSession.isLoggedIn().not()) {
            Logger.logDebug("refreshData2 ${UserSession.isLoggedIn()}")
            // 检查是否需要更新，只有在数据不为空时才清空并更新
            if (cards.isNotEmpty() && cardFragments.isNotEmpty()) {
                cards.clear()
                cardFragments.clear()
                updateCards()
            }
            updateEmptyState()
            Logger.logDebug("${(binding as FragmentNewHomeBinding).headerContainer.isVisible}")
            return
        }
        Logger.logDebug("refreshData3 ${UserSession.isLoggedIn()}")
        (binding as FragmentNewHomeBinding).let { vb ->
            if (cards.isEmpty()) {
                vb.progressIndicator.isVisible = true
            } else {
                vb.progressIndicator.isGone = true
            }
        }
        // fetchCards runs in lifecycleScope, so it is cancelled when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            repo.fetchCards(
                requireContext(),
                CodeLoginSwitchHandler(this@NewHomeFragment, 1)
            )
        }
    }

    fun updateCards() {
        // The lists are changed in place, so the adapter has to be told to redraw all of them.
        adapter?.notifyDataSetChanged()
        addPageIndicators()

        if (cards.isNotEmpty()) {
            val storage = MMKV.mmkvWithID("local_storage")
            val pageSelected = storage.decodeInt("home_card_page_selected_index", 0)
            val vb = binding as FragmentNewHomeBinding
            val viewPager = vb.viewPager
            // The saved index is restored only when it is in range. For example, a saved 3 with 2
            // cards keeps the current page.
            if (viewPager.currentItem != pageSelected && pageSelected < cards.size) {
                viewPager.setCurrentItem(pageSelected, false)
            }

            // Setting the limit to the card count keeps every card page alive. It is set only when
            // cards is non-empty, because ViewPager2 rejects a limit of 0.
            vb.viewPager.offscreenPageLimit = cards.size
        }

        updateEmptyState()
    }

    fun updateEmptyState() {
        if (cards.isEmpty()) {
            // Debug builds show a different empty-state title from release builds.
            val titleText = if (AppConfig.isDebug) {
                getString(R.string.str_cloud_sync_failed_empty)
            } else {
                getString(R.string.str_cloud_time_in_sync)
            }
            (binding as FragmentNewHomeBinding).let { vb ->
                vb.headerContainer.isVisible = true
                vb.titleText.text = titleText
            }
        } else {
            (binding as FragmentNewHomeBinding).headerContainer.isGone = true
        }
    }

    fun updateIndicatorSelection(position: Int) {
        val indicatorContainer = (binding as FragmentNewHomeBinding).contentContainer
        // The dots are built on demand when the container is empty while cards exist and the
        // adapter is set.
        val isInit = indicatorContainer.childCount == 0 && cards.isNotEmpty() && adapter != null
        if (isInit) {
            addPageIndicators()
        }
        // Only the dot at position is selected, and a position past the last dot selects none.
        indicatorContainer.children.forEachIndexed { index, view ->
            view.isSelected = (index == position)
        }
    }
}
