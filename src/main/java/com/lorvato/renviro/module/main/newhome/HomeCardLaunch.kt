package com.lorvato.renviro.module.main.newhome

import com.quasalor.http.bean.book.BookListData
import com.lorvato.renviro.utils.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// The coroutines that this package's Java actions start in the fragment's lifecycle scope.

fun launchVerifyLocalBook(
    scope: CoroutineScope,
    fragment: HomeCardFragment,
    bookData: BookListData,
    callback: () -> Unit,
): Job = scope.launch { LocalBookVerifier.execute(fragment, bookData, callback) }

fun launchStartTask(scope: CoroutineScope, fragment: HomeCardFragment): Job =
    scope.launch { StartTaskRunner.execute(fragment) }

fun launchStartNewAdd(
    scope: CoroutineScope,
    fragment: HomeCardFragment,
    bookData: BookListData,
    dialog: LoadingDialog,
): Job = scope.launch { fragment.startNewAdd(bookData, dialog) }
