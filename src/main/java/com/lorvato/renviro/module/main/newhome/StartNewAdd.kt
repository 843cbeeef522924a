/*
 * Starts adding the given book through BookAddRepo, using the fragment's activity, its cardLazy
 * value cast to BookRepo, and fixed count and BookAlgorithm settings. The success action and the
 * callback both receive the caller's loading dialog.
 */
package com.lorvato.renviro.module.main.newhome

import com.quasalor.db.cmmon.entity.BookAlgorithm
import com.quasalor.http.bean.book.BookListData
import com.lorvato.renviro.module.book.repo.BookAddRepo
import com.lorvato.renviro.module.book.repo.BookRepo
import com.lorvato.renviro.utils.LoadingDialog

internal fun HomeCardFragment.startNewAdd(book: BookListData, loadingDialog: LoadingDialog) {
    BookAddRepo.add(
        requireActivity(),
        cardLazy.value as BookRepo,
        book,
        10,
        BookAlgorithm(
            0L, 4, 1, 2, 3, 4, 5,
            false, true, true, false, false, true, false, false, false, false
        ),
        true,
        AddBookSuccessAction(this, loadingDialog),
        HomeLambdaCallback(loadingDialog, 0)
    )
}
