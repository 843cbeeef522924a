package com.lorvato.renviro.module.export

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.core.graphics.drawable.toBitmap
import com.quasalor.db.book.BookDBManager
import com.quasalor.db.book.BookDataBase
import com.lorvato.renviro.R
import com.lorvato.renviro.utils.LoadingDialog
import pdf.PdfGenerator
import session.UserSession
import java.io.File
import java.io.FileOutputStream

private suspend fun countSimpleWords(
    selectedTypeIndex: Int,
    dbSource: BookDataBase,
    simpleCount: MutableState<Int>
) {
    // selectedTypeIndex must be a valid index into exportOptions, otherwise this throws.
    val pair = exportOptions[selectedTypeIndex]
    // Only words whose isSimple() returns exactly 1 are counted.
    simpleCount.value =
        getWords(pair.first, false, dbSource).count { it.isSimple() == 1 }
}

private suspend fun showBottomSheet(bottomSheetState: ModalBottomSheetState) {
    bottomSheetState.show()
}

private suspend fun exportWithOptions(
    context: Context,
    bookId: String,
    selectedTypeIndex: Int,
    showWord: MutableState<Boolean>,
    showSoundMark: MutableState<Boolean>,
    showMeaning: MutableState<Boolean>,
    removeSimpleWords: MutableState<Boolean>
) {
    // The state values are read once here, so later toggles do not affect this export.
    exportPDF(
        context,
        bookId,
        showWord.value,
        showSoundMark.value,
        showMeaning.value,
        removeSimpleWords.value,
        selectedTypeIndex
    )
}

private suspend fun countWords(bookId: String,pair: Pair<String, String>,count: MutableState<Int>) {
    // 打开词书数据库
    val dbSource = BookDataBase.getInstance(
        BookDBManager.application,
        bookId)
    // 获取单词列表
    count.value = getWords(pair.first, false, dbSource).size
}

private suspend fun hideBottomSheet(state: ModalBottomSheetState) {
    state.hide()
}

private fun showProgress(progressDialog: LoadingDialog) {
    progressDialog.show()
}

private fun writeWordPdf(
    file: File,
    context: Context,
    wordList: List<Triple<String, String, String>>,
    ifShowWord: Boolean,
    ifShowSoundMark: Boolean,
    ifShowMeaning: Boolean,
    name: String
) {
    // use closes the stream even when PdfGenerator.generate throws, so the file handle is never
    // leaked.
    FileOutputStream(file).use { stream ->
        val selectedBitmap =
            context.getDrawable(R.drawable.ic_checked)?.toBitmap()
        // Either drawable may be missing, in which case null is passed through instead of a
        // bitmap.
        val unSelectedBitmap =
            context.getDrawable(R.drawable.ic_unchecked)?.toBitmap()

        // With no logged-in user, an empty nickname is passed.
        PdfGenerator.generate(
            context,
            stream,
            wordList,
            ifShowWord,
            ifShowSoundMark,
            ifShowMeaning,
            name,
            selectedBitmap,
            unSelectedBitmap,
            UserSession.loadUser()?.nickname ?: ""
        )
    }
}
