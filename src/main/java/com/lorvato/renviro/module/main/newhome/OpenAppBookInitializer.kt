package com.lorvato.renviro.module.main.newhome

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.lorvato.renviro.module.book.model.BookListAdapterData
import com.lorvato.renviro.module.book.repo.BookAddRepo
import com.lorvato.renviro.module.book.repo.BookListRepo
import com.lorvato.renviro.module.book.repo.BookRepo
import com.lorvato.renviro.module.book.viewmodel.BookViewModel
import com.quasalor.db.app.AppDataBase
import com.quasalor.db.cmmon.entity.BookAlgorithm
import com.quasalor.http.bean.book.BookListData
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Run when the home page opens for a signed-in user: each book of the user's shelf that this
 * device does not hold yet is restored from its cloud data, or added anew when there is none.
 * [callback] then refreshes the home page.
 */
class OpenAppBookInitializer(val activity: FragmentActivity) {

    var callback: () -> Any? = {}

    private val bookViewModel by lazy { ViewModelProvider(activity)[BookViewModel::class.java] }

    fun start() {
        activity.lifecycleScope.launch {
            val shelf = BookListRepo(activity.applicationContext).userBooks(1, true).orEmpty()
                .filterIsInstance<BookListAdapterData.Added>().map { it.data }
            var changed = false
            for (book in shelf) {
                if (AppDataBase.getInstance(activity).bookDao().selectById(book.id) != null) continue
                val done = suspendCancellableCoroutine { continuation ->
                    bookViewModel.selectBook(
                        activity,
                        book,
                        { bean ->
                            bookViewModel.restoreLogic(
                                activity, book, bean, false,
                                RestoreStatusCallback2(book, this@OpenAppBookInitializer, continuation)
                            )
                        },
                        { restoreBook(book, this@OpenAppBookInitializer, continuation) },
                        { continuation.resumeWith(Result.success(false)) }
                    )
                }
                changed = changed || done
            }
            if (changed) callback()
        }
    }

    companion object {
        /** Adds the book anew, with the plan a new card gets, and resumes with the outcome. */
        fun restoreBook(
            bookData: BookListData,
            initializer: OpenAppBookInitializer,
            continuation: CancellableContinuation<Boolean>
        ) {
            val activity = initializer.activity
            BookAddRepo.add(
                activity,
                BookRepo(activity),
                bookData,
                10,
                BookAlgorithm(0L, 4, 1, 2, 3, 4, 5, false, true, true, false, false, true, false, false, false, false),
                false,
                { continuation.resumeWith(Result.success(true)) },
                { continuation.resumeWith(Result.success(false)) }
            )
        }
    }
}
