package com.lorvato.renviro.module.book.fragment

import com.lorvato.renviro.module.book.model.BookListAdapterData
import com.lorvato.renviro.databinding.FragmentBookSelectSecondaryBinding
import com.lorvato.renviro.module.book.repo.BookListRepo

class BookListUpdateLambda(
    val fragment: BookSelectSecondaryFragment
) : (Any?) -> Unit {

    /**
     * value must be a Pair of first-page flag and List<BookListData>, or null for a failed load.
     */
    override fun invoke(value: Any?) {
        val p = value as Pair<*, *>
        val isFirstPage = p.first as Boolean
        val binding = fragment.binding as FragmentBookSelectSecondaryBinding
        // A failed load ends the refresh or load-more as failed and keeps the list as it was.
        if (p.second == null) {
            if (isFirstPage) binding.refreshLayout.finishRefresh(false) else binding.refreshLayout.finishLoadMore(false)
            return
        }

        // A first page replaces existing items, while later pages append to them.
        if (isFirstPage) {
            binding.refreshLayout.finishRefresh()
            fragment.items.clear()
        } else {
            binding.refreshLayout.finishLoadMore()
        }

        @Suppress("UNCHECKED_CAST")
        val books = p.second as List<BookListAdapterData>
        fragment.items.addAll(books)
        fragment.bookListAdapter.notifyDataSetChanged()
        // Fewer books than PAGE_SIZE means the end of the list. With PAGE_SIZE 20, 19 books or
        // none give true.
        val noMore = books.size < BookListRepo.PAGE_SIZE
        binding.refreshLayout.setNoMoreData(noMore)
        fragment.updateEmptyView()
    }
}
