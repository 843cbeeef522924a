/*
 * Loads book categories and book lists into UnPeekLiveData for the UI, setting the shared loading
 * flag to true before each request and back to false when the repo answers. Choosing a book asks
 * the cloud repo whether saved data exists and reports the answer through one of three callbacks.
 * Restoring that data has two stages: restoreLogic starts a download, then restoreLogicStep (file
 * downloaded) or restoreErrorStep (download failed) finishes the job. Both steps close the
 * optional progress dialog and report an EnumRestoreStatus through the same done callback.
 */
package com.lorvato.renviro.module.book.viewmodel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.api.BookApi
import com.quasalor.http.bean.book.BookCategoryRequestBean
import com.quasalor.http.bean.book.BookCloudDataBean
import com.quasalor.http.bean.book.BookListData
import com.quasalor.http.exception.NetToastError
import com.quasalor.http.ktx.requestNetResult
import com.lorvato.renviro.livedata.UnPeekLiveData
import com.lorvato.renviro.module.book.fragment.BookOptionsDialogLambda
import com.lorvato.renviro.module.book.fragment.BookSelectPrimaryFragment
import com.lorvato.renviro.module.book.repo.BookCategoryRepo
import com.lorvato.renviro.module.book.repo.BookCloudRepo
import com.lorvato.renviro.module.book.repo.BookListRepo
import com.lorvato.renviro.module.book.repo.UserBookRepo
import com.lorvato.renviro.sync.book.BookSync
import com.lorvato.renviro.sync.book.OSSFileNotExistException
import com.lorvato.renviro.sync.book.SyncResult
import com.lorvato.renviro.utils.LoadingDialog
import com.lorvato.renviro.module.book.model.BookListAdapterData
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import state.LoadState
import toast.ToastUtil

class BookViewModel(val mApplication: Application) : AndroidViewModel(mApplication) {
    val categoryRepo = BookCategoryRepo()
    val syncRepo = BookCloudRepo()
    val bookRepo = BookListRepo(mApplication)
    val userBookRepo = UserBookRepo()
    /**
     * Shared by every request below, so overlapping requests turn it on and off in whatever order
     * they finish.
     */
    val loading = UnPeekLiveData<Boolean>()
    val primaryCategories = UnPeekLiveData<List<BookCategoryRequestBean>>()
    val secondaryCategories = UnPeekLiveData<List<BookCategoryRequestBean>>()
    val categoryBooks = UnPeekLiveData<Pair<Boolean, List<BookListAdapterData>>>()
    val userBooks = UnPeekLiveData<Pair<Boolean, List<BookListAdapterData>?>>()

    /**
     * The callback runs only when the repo finds data for the book; on null it is never called.
     */
    fun getUserBookData(bookId: String, callback: BookOptionsDialogLambda) {
        viewModelScope.launch {
            userBookRepo.userBookData(bookId)?.let {
                callback.invoke(it)
            }
        }
    }

    /**
     * On a null result categoryBooks keeps its previous value, but loading is still turned off.
     */
    fun requestBookList(categoryId: String, refresh: Boolean) {
        loading.value = true
        viewModelScope.launch {
            bookRepo.bookListAdapterData(categoryId, refresh)?.let {
                categoryBooks.value = it
            }
            loading.value = false
        }
    }

    fun requestPrimaryData() {
        loading.value = true
        viewModelScope.launch {
            categoryRepo.primaryCategory()?.let {
                primaryCategories.value = it
            }
            loading.value = false
        }
    }

    /**
     * Runs in the fragment's lifecycleScope rather than viewModelScope, so the work is tied to
     * that fragment's lifetime.
     */
    fun requestSecondaryCategory(fragment: BookSelectPrimaryFragment, id: String) {
        loading.value = true
        fragment.lifecycleScope.launch {
            // "mine" makes no network call: its four fixed subcategory ids are the same ids that
            // requestUserBookList branches on.
            if (id == "mine") {
                secondaryCategories.value = listOf(
                    BookCategoryRequestBean("available", "在架上"),
                    BookCategoryRequestBean("removed", "未上架"),
                    BookCategoryRequestBean("vocabulary", "生词本"),
                    BookCategoryRequestBean("purchased", "已购")
                )
                loading.value = false
                // Returns early so the remote secondaryCategory lookup is skipped for "mine".
                return@launch
            }
            categoryRepo.secondaryCategory(id)?.let {
                secondaryCategories.value = it
            }
            loading.value = false
        }
    }

    /**
     * The id picks the source: "vocabulary" comes from local data and is always paired with true;
     * the other three come from remote lists and pass refresh on.
     */
    fun requestUserBookList(id: String, refresh: Boolean) {
        loading.value = true
        viewModelScope.launch {
            when (id) {
                "vocabulary" -> {
                    userBooks.value = Pair(true, bookRepo.localUserVocabularies())
                    loading.value = false
                }
                "purchased" -> {
                    userBooks.value = bookRepo.remotePayedBookList(refresh)
                    loading.value = false
                }
                "available" -> {
                    userBooks.value = bookRepo.remoteAvailableBookList(refresh)
                    loading.value = false
                }
                "removed" -> {
                    userBooks.value = bookRepo.remoteRemovedBookList(refresh)
                    loading.value = false
                }
            }
        }
    }

    //从OSS恢复，book && dataBean 获取对应书籍的数据
    fun restoreLogic(
        activity: Activity,
        bookData: BookListData,
        dataBean: BookCloudDataBean,
        showProgress: Boolean,
        done: (EnumRestoreStatus) -> Unit
    ) {
        // Kept to be passed to the restore step, which hands it to BookSync.restoreSyncData.
        val version = dataBean.version
        // With showProgress false the dialog is null, so the later dialog?.dismiss() calls do
        // nothing.
        val dialog = if (showProgress) LoadingDialog(activity, "") else null
        if (dialog != null) {
            dialog.setMessage("词书数据处理中，请勿关闭应用")
            // Cannot be cancelled, so the user cannot dismiss it while the book data is being
            // processed.
            dialog.setCancelable(false)
            dialog.show()
        }
        // The done and failed callbacks each receive the dialog and done, so whichever path runs
        // can close the dialog and report a status.
        BookSync.downSyncDataFile(
            mApplication, dataBean.path,
            done = RestorePathCallback(this, activity, version, dialog, done, bookData, dataBean),
            failed = RestoreErrorCallback(this, dialog, done)
        )
    }

    fun selectBook(
        activity: Activity,
        bookBean: BookListData,
        hasCloudData: (BookCloudDataBean) -> Unit,
        newAdded: () -> Unit,
        error: (String) -> Unit
    ) {
        viewModelScope.launch {
            // Exactly one callback runs, the one matching the SyncResult subtype.
            when (val ret = syncRepo.getCloudData(bookBean.id, true)) {
                is SyncResult.HasCloudData -> {
                    hasCloudData.invoke(ret.bean)
                }
                is SyncResult.NewAdded -> {
                    newAdded.invoke()
                }
                is SyncResult.Error -> {
                    error.invoke(ret.msg)
                }
            }
        }
    }

    /**
     * The local status changes only after the server call succeeds. A NetToastError failure is
     * shown as a toast; other failures are silent.
     */
    suspend fun updateBookStatus(status: Int, bookId: String) {
        val ret = requestNetResult {
            BookApi.getApi().setBookStatus(bookId, status)
        }
        if (ret.isSuccess) {
            bookRepo.updateBookStatus(status, bookId)
        }
        ret.exceptionOrNull()?.let {
            if (it is NetToastError) {
                ToastUtil.show(it.msg)
            }
        }
    }
}

/** The restore's step after the download (RestorePathCallback): the book's data from [path]. */
internal suspend fun restoreLogicStep(
    activity: Activity,
    path: String,
    version: Long,
    dialog: LoadingDialog?,
    done: (EnumRestoreStatus) -> Unit,
    bookData: BookListData,
    dataBean: BookCloudDataBean
) {
    // The downloaded file is consumed here and deleted right after, even when the restore fails.
    val ret = BookSync.restoreSyncData(activity, path, version)
    // The downloaded file is removed whatever the restore result
    withContext(Dispatchers.IO) {
        File(path).delete()
    }
    when (ret) {
        is LoadState.Error -> {
            ToastUtil.show(ret.message)
            dialog?.dismiss()
            done.invoke(EnumRestoreStatus.ERROR)
        }
        LoadState.Success -> {
            // The sync time from the cloud entry is stored before the book is marked as added on
            // the server.
            BookSync.setLastSyncTime(dataBean.lastSyncTime, bookData.id)
            //同时标记为已下载
            requestNetResult {
                BookApi.getApi().addUserBook(bookData.id)
            }
            dialog?.dismiss()
            done.invoke(EnumRestoreStatus.SUCCESS)
        }
    }
}

/** The restore's step when the download failed (RestoreErrorCallback). */
internal fun restoreErrorStep(dialog: LoadingDialog?, e: Exception, done: (EnumRestoreStatus) -> Unit) {
    // The dialog is closed before the error type is checked, so it goes away in both branches.
    dialog?.dismiss()
    when (e) {
        is OSSFileNotExistException -> {
            done.invoke(EnumRestoreStatus.NOT_EXIST)
        }
        else -> {
            ToastUtil.show("恢复发生异常")
            done.invoke(EnumRestoreStatus.ERROR)
        }
    }
}
