/*
 * Shows one page of a two-level book shelf and keeps it in step with book status changes.
 * Arguments pick the page: primary_index chooses between the user's own books and the catalogue
 * list, and the two ids give scope and category. View-model lists fill the shared items array
 * behind the adapter. EventBus BookEvents then edit items in place, switching entries between
 * Added and NewBookItem or inserting or removing them, and the empty view is refreshed after each
 * handled event.
 */
package com.lorvato.renviro.module.book.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lorvato.renviro.R
import com.quasalor.common.base.BaseLazyFragment
import com.quasalor.common.lifecycle.EventLifecycle
import com.quasalor.http.bean.book.BookListData
import com.lorvato.renviro.databinding.FragmentBookSelectSecondaryBinding
import com.lorvato.renviro.module.book.adapter.BookListAdapter
import com.lorvato.renviro.module.book.dialog.PlanSheetDialog
import com.lorvato.renviro.module.book.repo.BookListRepo
import com.lorvato.renviro.module.book.viewmodel.BookViewModel
import com.lorvato.renviro.utils.LoadingDialog
import com.lorvato.renviro.module.book.model.BookListAdapterData
import app.event.BookEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import status.BookStatusEvent
import toast.ToastUtil

class BookSelectSecondaryFragment : BaseLazyFragment<FragmentBookSelectSecondaryBinding>() {
    internal val viewModel: BookViewModel by viewModels()
    // Index 0 is the "mine" shelf, whose pages list the user's own books.
    private val modeIndex by lazy { arguments?.getInt("primary_index") ?: 0 }
    /**
     * Both ids default to an empty string when arguments are missing, which matches none of the
     * scope or category checks below.
     */
    private val category by lazy { arguments?.getString("secondary_id").orEmpty() }
    private val scope by lazy { arguments?.getString("primary_id").orEmpty() }
    internal lateinit var bookListAdapter: BookListAdapter
    /**
     * Set from outside this class; onVisible reloads the first page once and then clears it.
     */
    internal var pendingRefresh = false
    /**
     * The adapter is built on this same list, so every change here is followed by the matching
     * notify call.
     */
    internal val items = arrayListOf<BookListAdapterData>()
    override fun onInitData() {
        // Both lists go to the same update lambda, so whichever request loadBooks issued fills the
        // page, and the first load starts from the beginning.
        viewModel.categoryBooks.observe(this) { BookListUpdateLambda(this).invoke(it) }
        viewModel.userBooks.observe(this) { BookListUpdateLambda(this).invoke(it) }
        loadBooks(true)
    }

    override fun initView(
        view: View,
    ) {
        lifecycle.addObserver(EventLifecycle())
        bookListAdapter = BookListAdapter(items)
        val activity = requireActivity()
        bookListAdapter.buyClick = BookBuyLambda(this, activity)
        bookListAdapter.selectClick = BookRestoreLambda(this)
        bookListAdapter.lookClick = VocabularyOpenLambda(this)
        bookListAdapter.operateClick = BookDataAcceptLambda(this)
        binding.recyclerView.adapter = bookListAdapter
        binding.refreshLayout.run {
            // The vocabulary category turns off both pull gestures, so the listeners below never
            // fire for it.
            if (category == "vocabulary") {
                setEnableRefresh(false)
                setEnableLoadMore(false)
            }
            // Pull-to-refresh restarts from the first page with reset true, while load-more passes
            // false.
            setOnRefreshListener {
                loadBooks(true)
            }
            setOnLoadMoreListener {
                loadBooks(false)
            }
        }
    }

    /**
     * Runs on the main thread because it edits items and the adapter, and events arriving while
     * the fragment is not added are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(
        event: BookEvent,
    ) {
        if (!isAdded)
            return
        // the last matching entry wins, falling back to the cached book
        val book =
            items.mapNotNull {
                when (it) {
                    is BookListAdapterData.Added -> if (it.data.id == event.bookId) it.data else null
                    is BookListAdapterData.NewBookItem -> if (it.data.id == event.bookId) it.data else null
                    else -> null
                }
            }.lastOrNull() ?: BookListRepo.bookCache[event.bookId] ?: return

        // Type 1 is what itemDownClick posts and type 0 what itemUpClick posts; any other type
        // changes nothing but still refreshes the empty view.
        when (event.eventType) {
            // On the mine scope, type 1 drops the book from available and puts it at the top of
            // removed even when it was not listed there.
            1 -> {
                if (scope == "mine") {
                    if (category == "available") {
                        removeItem(book)
                    }
                    if (category == "removed") {
                        upsertItem(book, true)
                    }
                }
            }

            // Type 0 reverses that, while purchased and non-mine pages only turn an existing
            // NewBookItem into Added and never insert.
            0 -> {
                if (scope == "mine") {
                    if (category == "removed") {
                        removeItem(book)
                    }
                    if (category == "available") {
                        upsertItem(book, true)
                    }
                    if (category == "purchased") {
                        upsertItem(book, false)
                    }
                } else {
                    upsertItem(book, false)
                }
            }

            // Type 2 drops the book from available and removed; on other pages its Added entry
            // turns back into a NewBookItem.
            2 -> {
                if (scope == "mine") {
                    val shouldRemove = category == "available" || category == "removed"
                    if (shouldRemove) {
                        removeItem(book)
                    } else {
                        updateItemState(book)
                    }
                } else {
                    updateItemState(book)
                }
            }
        }
        updateEmptyView()
    }

    override fun onVisible() {
        // The reload is issued before the flag is cleared, so one visit sends a single first-page
        // request.
        if (pendingRefresh) {
            loadBooks(true)
            pendingRefresh = false
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentBookSelectSecondaryBinding = FragmentBookSelectSecondaryBinding.inflate(inflater, container, false)

    /**
     * Mode index 0 asks for the user's own list and any other index for the category list, both
     * keyed by the category id.
     */
    fun loadBooks(reset: Boolean) {
        if (modeIndex == 0) {
            viewModel.requestUserBookList(category, reset)
        } else {
            viewModel.requestBookList(category, reset)
        }
    }

    /**
     * Only the last NewBookItem with the id is converted: items [Added A, NewBookItem B] with B
     * gives [Added A, Added B] and a change at index 1, and a missing book is inserted at index 0
     * only when insertWhenMissing is true.
     */
    private fun upsertItem(
        book: BookListData,
        insertWhenMissing: Boolean,
    ) {
        val index = items.indexOfLast { it is BookListAdapterData.NewBookItem && it.data.id == book.id }
        if (index != -1) {
            items[index] = BookListAdapterData.Added(book)
            bookListAdapter.notifyItemChanged(index)
        } else if (insertWhenMissing) {
            items.add(0, BookListAdapterData.Added(book))
            bookListAdapter.notifyItemInserted(0)
        }
    }

    /**
     * Removes only the last Added entry with the id, leaving NewBookItem entries and absent books
     * alone.
     */
    private fun removeItem(book: BookListData) {
        val removeIndex = items.indexOfLast { it is BookListAdapterData.Added && it.data.id == book.id }
        if (removeIndex != -1) {
            items.removeAt(removeIndex)
            bookListAdapter.notifyItemRemoved(removeIndex)
        }
    }

    private fun updateItemState(book: BookListData) {
        val index = items.indexOfLast { it is BookListAdapterData.Added && it.data.id == book.id }
        if (index != -1) {
            items[index] = BookListAdapterData.NewBookItem(book)
            bookListAdapter.notifyItemChanged(index)
        }
    }

    internal fun updateEmptyView() {
        binding.emptyContainer.isVisible = items.isEmpty()
    }

    /**
     * The loading dialog is dismissed before the plan sheet opens, and once a plan changes the
     * whole host activity finishes.
     */
    private fun showPlanSheet(
        book: BookListData,
        loadingDialog: LoadingDialog,
    ) {
        loadingDialog.dismiss()
        PlanSheetDialog(0, requireActivity(), book).run {
            show()
            onPlanChanged = {
                requireActivity().finish()
            }
        }
    }

    /**
     * JvmStatic exposes both entry points as static methods, and both forward to the same private
     * showPlanSheet.
     */
    companion object {
        /** A book with no data in the cloud: plan it and add it. */
        @JvmStatic
        fun selectBook(book: BookListData, fragment: BookSelectSecondaryFragment, loadingDialog: LoadingDialog) =
            fragment.showPlanSheet(book, loadingDialog)

        @JvmStatic
        fun showPlanSheet(book: BookListData, fragment: BookSelectSecondaryFragment, loadingDialog: LoadingDialog) =
            fragment.showPlanSheet(book, loadingDialog)
    }

    /**
     * Runs in lifecycleScope and sends the status update first; BookEvent 1, BookStatusEvent 1 and
     * the toast follow only if the book is still listed here as Added.
     */
    fun itemDownClick(data: BookListData) {
        lifecycleScope.launch {
            val id = data.id
            viewModel.updateBookStatus(0, id)
            val index = items.indexOfLast { it is BookListAdapterData.Added && it.data.id == id }
            if (index > -1) {
                EventBus.getDefault().post(BookEvent(1, id))
                EventBus.getDefault().post(BookStatusEvent(1, id))
                ToastUtil.show(requireContext(), R.drawable.ic_toast_default, "词书已下架")
            }
        }
    }

    /**
     * Mirrors itemDownClick with status 1 and events of type 0, so a book absent from items gets
     * the status request but no events or toast.
     */
    fun itemUpClick(data: BookListData) {
        lifecycleScope.launch {
            viewModel.updateBookStatus(1, data.id)
            val index = items.indexOfLast { it is BookListAdapterData.Added && it.data.id == data.id }
            if (index > -1) {
                EventBus.getDefault().post(BookEvent(0, data.id))
                EventBus.getDefault().post(BookStatusEvent(0, data.id))
                ToastUtil.show(requireContext(), R.drawable.ic_toast_default, "词书已上架")
            }
        }
    }
}
