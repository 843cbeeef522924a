/*
 * Builds a PDF from one word list of a book and offers it through the share chooser. The activity
 * passes the book id from its intent to PDFExportContentView, which keeps the chosen list index
 * and lays the list-choice sheet over Content. Content counts the words in that list and holds the
 * show/hide switches. It hands all of this to VipCheckAction on the export button, and
 * exportWithOptions reads those switch states and calls exportPDF. exportPDF loads the words
 * through getWords, writes them with PdfGenerator on the IO dispatcher and then starts a share
 * chooser for the file.
 */
package com.lorvato.renviro.module.export

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import com.quasalor.common.base.BaseActivity
import com.quasalor.compose.component.TopBar
import com.quasalor.db.book.BookDBManager
import com.quasalor.db.book.BookDataBase
import com.quasalor.db.cmmon.table.RoomWordTable
import com.lorvato.renviro.R
import com.lorvato.renviro.utils.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import palette.PdfColors
import pdf.PdfGenerator
import session.UserSession
import java.io.File
import java.io.FileOutputStream

class WordPDFExportActivity : BaseActivity() {

    /**
     * Despite its name, this holds the "bookId" extra, or an empty string if it is absent, and is
     * passed to PDFExportContentView as the book id.
     */
    private val pdfUrl by lazy {
        intent.getStringExtra("bookId") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            PDFExportContentView(pdfUrl)
        }
    }
}

/** Word lists the PDF can be made from: the list label that WordsListLoader reads, and its note. */
@JvmField
val exportOptions: List<Pair<String, String>> = listOf(
    "全部单词" to "词书中的全部单词",
    "已学词" to "已经学过的单词",
    "未学词" to "还没有学过的单词",
    "收藏词" to "收藏的单词",
    "危险词" to "答错过的单词",
    "高危词" to "多次答错的单词",
)

/** Screen body: the chosen list index lives here, the list sheet slides over [Content]. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PDFExportContentView(bookId: String) {
    val scope = rememberCoroutineScope()
    // This is an index into exportOptions and starts at 0, the first list. It is shared with the
    // sheet content, so a pick made there changes what Content shows.
    val typeIndexState = remember { mutableStateOf(0) }
    // The sheet starts hidden and opens only through this state.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = { ExportSheetContent("选择导出的单词", scope, sheetState, typeIndexState).invoke(this) },
    ) {
        // Content receives the plain index value, so a new pick recomposes it and restarts its
        // counting effect.
        Content(bookId, typeIndexState.value, sheetState)
    }
}

/**
 * Main form. Despite its name, colorIndex is the word-list index from PDFExportContentView. It
 * must lie in 0 until exportOptions.size, or exportOptions[colorIndex] throws. The switch states
 * are remembered here and are lost when Content leaves the composition.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Content(bookId: String, colorIndex: Int, sheetState: ModalBottomSheetState) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The word, phonetic and meaning columns start shown, and removing simple words starts off.
    val showWord = remember { mutableStateOf(true) }
    val showSoundMark = remember { mutableStateOf(true) }
    val showMeaning = remember { mutableStateOf(true) }
    val removeSimpleWords = remember { mutableStateOf(false) }
    val count = remember { mutableStateOf(0) }
    val simpleCount = remember { mutableStateOf(0) }
    val option = exportOptions[colorIndex]
    // The effect is keyed on book and list, so choosing another list recounts both totals. Both
    // counts call getWords without filtering, so count stays the full list size whatever the
    // simple-word switch says.
    LaunchedEffect(bookId, colorIndex) {
        countWords(bookId, option, count)
        countSimpleWords(colorIndex, BookDataBase.getInstance(BookDBManager.application, bookId), simpleCount)
    }
    val accent = colorResource(id = R.color.textColorPrimary)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.secBackColor)),
    ) {
        TopBar(
            "导出PDF",
            modifier = Modifier.background(colorResource(id = R.color.txt_reverse)),
            remember(context) { { (context as? Activity)?.finish(); Unit } },
        )
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(colorResource(id = R.color.widgetColorPrimary))
                    .clickable(onClick = remember(sheetState, scope) { ShowBottomSheetAction(sheetState, scope) } as () -> Unit)
                    .padding(15.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(option.first, fontSize = 15.sp, modifier = Modifier.weight(1f))
                Text("共${count.value}个", fontSize = 13.sp)
            }
            SwitchRow("显示单词", showWord.value, true, accent, remember { SetBooleanStateLambda(showWord) } as (Boolean) -> Unit)
            SwitchRow("显示音标", showSoundMark.value, true, accent, remember { SetBooleanStateLambda(showSoundMark) } as (Boolean) -> Unit)
            SwitchRow("显示释义", showMeaning.value, true, accent, remember { SetBooleanStateLambda(showMeaning) } as (Boolean) -> Unit)
            // The simple-word switch is disabled while simpleCount is 0, for example before the
            // count finishes or when the list has no word marked simple. Example: a list of 100
            // words with 12 marked simple shows 12 here and exports 88 when the switch is on.
            SwitchRow(
                "剔除简单词（${simpleCount.value}个）", removeSimpleWords.value, simpleCount.value > 0, accent,
                remember { SetBooleanStateLambda(removeSimpleWords) } as (Boolean) -> Unit,
            )
            ItemSelector()
            Spacer(modifier = Modifier.height(10.dp))
            // The switch states are passed as MutableState objects, not as values, so whatever
            // reads them later sees the settings at that time rather than at composition.
            Button(
                onClick = VipCheckAction(
                    scope, context, bookId, colorIndex, showWord, showSoundMark, showMeaning, removeSimpleWords,
                ) as () -> Unit,
                modifier = Modifier.fillMaxWidth().height(44.dp),
                shape = RoundedCornerShape(8.dp),
            ) {
                Text("导出PDF")
            }
        }
    }
}

/** Row of the PDF colour themes; a tap saves the choice. */
@Composable
fun ItemSelector(modifier: Modifier = Modifier) {
    // The index starts from PdfColors.selectedIndex() and is remembered once, so changes made
    // elsewhere are not picked up while this stays composed.
    val colorIndex = remember { mutableIntStateOf(PdfColors.selectedIndex()) }
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("表格颜色", fontSize = 15.sp, modifier = Modifier.weight(1f))
        // Each colour is a circle filled with its header colour. The selected circle gets a 3 dp
        // ring in its line colour, and the others get a 0 dp border.
        PdfColors.colorOptions.forEachIndexed { index, option ->
            Box(
                modifier = Modifier
                    .size(26.dp)
                    .clip(CircleShape)
                    .background(Color(option.header))
                    .border(
                        width = if (index == colorIndex.intValue) 3.dp else 0.dp,
                        color = Color(option.line),
                        shape = CircleShape,
                    )
                    .clickable(onClick = SavePdfColorAction(colorIndex, index) as () -> Unit),
            )
        }
    }
}

/** The list choice inside the bottom sheet. */
@Composable
fun ItemSelectorSheet(title: String, selectedIndex: Int, onSelect: (Int) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(bottom = 20.dp)) {
        Text(title, fontSize = 16.sp, modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp))
        // Rows follow the order of exportOptions, so the index passed to onSelect is the same
        // index used with exportOptions elsewhere. The tick marks the row equal to selectedIndex.
        exportOptions.forEachIndexed { index, (label, note) ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onSelect(index) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(label, fontSize = 15.sp, modifier = Modifier.width(90.dp))
                Text(note, fontSize = 12.sp, modifier = Modifier.weight(1f))
                if (index == selectedIndex) Text("✓", fontSize = 15.sp)
            }
        }
    }
}

/**
 * Shows a label with a switch on the right. When enabled is false, the callback is replaced by
 * null, which CustomSwitch treats as disabled.
 */
@JvmName("SwitchRow")
@Composable
fun SwitchRow(label: String, checked: Boolean, enabled: Boolean, color: Color, onCheckedChange: (Boolean) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, fontSize = 15.sp, modifier = Modifier.weight(1f))
        CustomSwitch(checked, if (enabled) onCheckedChange else null, color, 40.dp, 22.dp)
    }
}

/**
 * Pill-shaped switch drawn from two boxes. The track takes color when checked and light grey
 * otherwise, and is dimmed to 40% alpha when onCheckedChange is null; the white thumb sits at the
 * end when checked and at the start otherwise. The thumb is height minus 4 dp to fit inside the 2
 * dp padding, so a 40 by 22 dp switch has an 18 dp thumb.
 */
@JvmName("CustomSwitch")
@Composable
fun CustomSwitch(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, color: Color, width: Dp, height: Dp) {
    val track = if (checked) color else Color.LightGray
    Box(
        modifier = Modifier
            .width(width)
            .height(height)
            .clip(RoundedCornerShape(height / 2))
            .background(if (onCheckedChange == null) track.copy(alpha = 0.4f) else track)
            .clickable(enabled = onCheckedChange != null, onClick = InvertedBooleanCallbackAction(onCheckedChange, checked) as () -> Unit)
            .padding(2.dp),
        contentAlignment = if (checked) Alignment.CenterEnd else Alignment.CenterStart,
    ) {
        Box(modifier = Modifier.size(height - 4.dp).clip(CircleShape).background(Color.White))
    }
}

/** Words of one list, as WordsListLoader reads them; simple words left out on request. */
private suspend fun getWords(type: String, removeSimpleWords: Boolean, dbSource: BookDataBase): List<RoomWordTable> {
    // WordsListLoader is called with a child scope, so getWords returns only after everything
    // started in that scope has finished.
    val words = coroutineScope { WordsListLoader(type, dbSource.wordDao, dbSource)(this) }
    // Only isSimple equal to 1 counts as simple, and any other value is kept. This matches
    // countSimpleWords, so the filtered size plus simpleCount equals the full list size.
    return if (removeSimpleWords) words.filter { it.isSimple != 1 } else words
}

/** Ids of the learned words whose wrong answers, at learning or at any review, lie between [min] and [max] (both excluded). */
internal suspend fun getWordIdFromWrongTimes(dbSource: BookDataBase, min: Int, max: Int): List<String> =
    dbSource.learningDataDao.dangerWordIds(min, max)

/** Makes the PDF in the app's files, then offers it to other apps. */
private suspend fun exportPDF(
    context: Context,
    bookId: String,
    showWord: Boolean,
    showSoundMark: Boolean,
    showMeaning: Boolean,
    removeSimpleWords: Boolean,
    selectedTypeIndex: Int,
) {
    // The dialog is shown before any database or file work. The finally block below hands it to
    // ExportPdfDismissStep whether the export succeeds or throws.
    val progressDialog = LoadingDialog(context, "正在生成PDF...")
    showProgress(progressDialog)
    try {
        val dbSource = BookDataBase.getInstance(BookDBManager.application, bookId)
        // selectedTypeIndex must be a valid exportOptions index. The list label feeds both the
        // loader and the file name.
        val type = exportOptions[selectedTypeIndex].first
        // The file name joins the book name and the list label with a hyphen, so exporting the
        // same list of the same book again writes to the same file.
        val name = "${dbSource.bookTable().name}-$type"
        val words = getWords(type, removeSimpleWords, dbSource).map { Triple(it.word, it.soundMark, it.fullMeaning) }
        // Uses the app's external files dir when one is available and the internal filesDir
        // otherwise, with a pdf subfolder under either. mkdirs just returns false when the folder
        // already exists.
        val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "pdf").apply { mkdirs() }
        // FileOutputStream truncates an existing file, so an older PDF with the same name is
        // replaced.
        val file = File(dir, "$name.pdf")
        // The PDF is written on the IO dispatcher, and the share intent is built back on the
        // caller's context.
        withContext(Dispatchers.IO) {
            writeWordPdf(file, context, words, showWord, showSoundMark, showMeaning, name)
        }
        // The authority must match a FileProvider declared as packageName plus ".fileProvider"
        // that covers this folder, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileProvider", file)
        // The read-URI grant lets the chosen app open the file through its content URI.
        val share = Intent(Intent.ACTION_SEND)
            .setType("application/pdf")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(share, "分享PDF"))
    } finally {
        coroutineScope { ExportPdfDismissStep(progressDialog)(this) }
    }
}

/**
 * Counts the chosen list's words marked simple. The result drives both the label and the enabled
 * state of the simple-word switch.
 */
private suspend fun countSimpleWords(
    selectedTypeIndex: Int,
    dbSource: BookDataBase,
    simpleCount: MutableState<Int>
) {
    val pair = exportOptions[selectedTypeIndex]
    // Only words whose isSimple is exactly 1 are counted.
    simpleCount.value =
        getWords(pair.first, false, dbSource).count { it.isSimple == 1 }
}

/**
 * Animates the sheet open and suspends until the animation ends, so it must run in a coroutine.
 */
internal suspend fun showBottomSheet(bottomSheetState: ModalBottomSheetState) {
    bottomSheetState.show()
}

/**
 * Reads each MutableState at call time, so the PDF uses the switch positions current when the
 * export starts.
 */
internal suspend fun exportWithOptions(
    context: Context,
    bookId: String,
    selectedTypeIndex: Int,
    showWord: MutableState<Boolean>,
    showSoundMark: MutableState<Boolean>,
    showMeaning: MutableState<Boolean>,
    removeSimpleWords: MutableState<Boolean>
) {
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

/**
 * Stores the full size of the chosen list, without removing simple words.
 */
private suspend fun countWords(bookId: String,pair: Pair<String, String>,count: MutableState<Int>) {
    // 打开词书数据库
    val dbSource = BookDataBase.getInstance(
        BookDBManager.application,
        bookId)
    // 获取单词列表
    count.value = getWords(pair.first, false, dbSource).size
}

/**
 * Suspends until the sheet has animated closed.
 */
internal suspend fun hideBottomSheet(state: ModalBottomSheetState) {
    state.hide()
}

/**
 * Shows the dialog on the caller's context, before exportPDF switches to IO.
 */
private fun showProgress(progressDialog: LoadingDialog) {
    progressDialog.show()
}

/**
 * Writes the PDF into file, and use closes the stream whether PdfGenerator returns or throws.
 * Either checkbox image may be null when its drawable cannot be loaded. The nickname falls back to
 * an empty string when no user is loaded. When called from exportPDF, this runs on the IO
 * dispatcher.
 */
private fun writeWordPdf(
    file: File,
    context: Context,
    wordList: List<Triple<String, String, String>>,
    ifShowWord: Boolean,
    ifShowSoundMark: Boolean,
    ifShowMeaning: Boolean,
    name: String
) {
    FileOutputStream(file).use { stream ->
        val selectedBitmap =
            context.getDrawable(R.drawable.ic_checked)?.toBitmap()
        val unSelectedBitmap =
            context.getDrawable(R.drawable.ic_unchecked)?.toBitmap()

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
