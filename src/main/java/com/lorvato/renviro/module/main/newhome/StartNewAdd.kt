package com.lorvato.renviro.module.main.newhome

import algorithm.BookAlgorithm
import com.quasalor.http.bean.book.BookListData
import com.lorvato.renviro.module.book.repo.BookRepo
import com.lorvato.renviro.utils.LoadingDialog

/**
 * Adds the book with a fixed count of 10 words and fixed algorithm settings. The cast throws
 * ClassCastException unless cardLazy holds a BookRepo.
 */
internal fun HomeCardFragment.startNewAdd(book: BookListData, loadingDialog: LoadingDialog) {
    bookAddRepo.add(
        activity = requireActivity(),
        bookRepo = cardLazy.value as BookRepo,
        book = book,
        wordCnt = 10,
        algo = BookAlgorithm(
            0L, 4, 1, 2, 3, 4, 5,
            false, true, true, false, false, true, false, false, false, false
        ),
        refreshWordKeep = true,
        doAfterAdd = AddBookSuccessAction(this, loadingDialog),
        throwableAction = HomeLambdaCallback(loadingDialog, 0)
    )
}
