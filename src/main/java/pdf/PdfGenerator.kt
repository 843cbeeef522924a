package pdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.pdf.PdfDocument
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import palette.PdfColors
import java.io.OutputStream

/**
 * Writes a word list as an A4 table with Android's own [PdfDocument]. Each entry is
 * (word, sound mark, meaning). A column that is switched off stays in the table with empty cells,
 * for writing in by hand; its head carries the unchecked box, a shown column the checked one.
 */
object PdfGenerator {

    private const val PAGE_WIDTH = 595
    private const val PAGE_HEIGHT = 842
    private const val MARGIN = 36f
    private const val CELL_PADDING = 4f
    private const val BOX_SIZE = 10f

    @JvmStatic
    fun generate(
        context: Context,
        stream: OutputStream,
        words: List<Triple<String, String, String>>,
        showWord: Boolean,
        showSoundMark: Boolean,
        showMeaning: Boolean,
        title: String,
        selectedBitmap: Bitmap?,
        unSelectedBitmap: Bitmap?,
        nickname: String,
    ) {
        val colors = PdfColors.selected()
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 10f; color = Color.BLACK }
        val headPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = 10f; color = Color.WHITE; isFakeBoldText = true
        }
        val titlePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 16f; color = colors.header; isFakeBoldText = true }
        val linePaint = Paint().apply { color = colors.line; strokeWidth = 0.6f; style = Paint.Style.STROKE }
        val fillPaint = Paint().apply { color = colors.header; style = Paint.Style.FILL }

        val tableWidth = PAGE_WIDTH - 2 * MARGIN
        // Number, word, sound mark, meaning.
        val widths = floatArrayOf(30f, tableWidth * 0.24f, tableWidth * 0.22f, 0f)
        widths[3] = tableWidth - widths[0] - widths[1] - widths[2]
        val heads = listOf("序号" to null, "单词" to showWord, "音标" to showSoundMark, "释义" to showMeaning)

        val document = PdfDocument()
        var pageNumber = 0
        var page: PdfDocument.Page? = null
        var canvas: Canvas? = null
        var y = 0f

        fun newPage() {
            page?.let { document.finishPage(it) }
            pageNumber++
            val p = document.startPage(PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, pageNumber).create())
            page = p
            val c = p.canvas
            canvas = c
            y = MARGIN
            if (pageNumber == 1) {
                c.drawText(title, MARGIN, y + 16f, titlePaint)
                if (nickname.isNotEmpty()) {
                    val width = textPaint.measureText(nickname)
                    c.drawText(nickname, PAGE_WIDTH - MARGIN - width, y + 16f, textPaint)
                }
                y += 28f
            }
            // Column heads on every page.
            val headHeight = 20f
            c.drawRect(MARGIN, y, MARGIN + tableWidth, y + headHeight, fillPaint)
            var x = MARGIN
            heads.forEachIndexed { i, (label, shown) ->
                var textX = x + CELL_PADDING
                val box = if (shown == null) null else if (shown) selectedBitmap else unSelectedBitmap
                if (box != null) {
                    val top = y + (headHeight - BOX_SIZE) / 2
                    c.drawBitmap(box, null, RectF(textX, top, textX + BOX_SIZE, top + BOX_SIZE), null)
                    textX += BOX_SIZE + 3f
                }
                c.drawText(label, textX, y + 14f, headPaint)
                x += widths[i]
            }
            y += headHeight
        }

        fun cellLayout(text: String, width: Float): StaticLayout =
            StaticLayout.Builder.obtain(text, 0, text.length, textPaint, (width - 2 * CELL_PADDING).toInt().coerceAtLeast(1))
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .build()

        newPage()
        words.forEachIndexed { index, (word, soundMark, meaning) ->
            val cells = listOf(
                (index + 1).toString(),
                if (showWord) word else "",
                if (showSoundMark) soundMark else "",
                if (showMeaning) meaning.replace("\n", " ") else "",
            )
            val layouts = cells.mapIndexed { i, text -> cellLayout(text, widths[i]) }
            val rowHeight = maxOf(18f, layouts.maxOf { it.height.toFloat() } + 2 * CELL_PADDING)
            if (y + rowHeight > PAGE_HEIGHT - MARGIN) newPage()
            val c = canvas!!
            var x = MARGIN
            layouts.forEachIndexed { i, layout ->
                c.save()
                c.translate(x + CELL_PADDING, y + CELL_PADDING)
                layout.draw(c)
                c.restore()
                x += widths[i]
            }
            c.drawLine(MARGIN, y + rowHeight, MARGIN + tableWidth, y + rowHeight, linePaint)
            y += rowHeight
        }
        try {
            page?.let { document.finishPage(it) }
            document.writeTo(stream)
        } finally {
            document.close()
        }
    }
}
