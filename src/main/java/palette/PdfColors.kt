package palette

import android.graphics.Color
import com.tencent.mmkv.MMKV

/** Colour themes of the word-list PDF; the chosen index is kept under "pdf_color_index" in app_config. */
object PdfColors {

    /** [header] fills the title band and the column heads, [line] draws the table rules. */
    class ColorOption(val name: String, val header: Int, val line: Int)

    @JvmField
    val colorOptions: List<ColorOption> = listOf(
        ColorOption("黑色", Color.rgb(0x33, 0x33, 0x33), Color.rgb(0xBB, 0xBB, 0xBB)),
        ColorOption("蓝色", Color.rgb(0x2F, 0x6F, 0xD6), Color.rgb(0xA9, 0xC4, 0xEE)),
        ColorOption("绿色", Color.rgb(0x2E, 0x8B, 0x57), Color.rgb(0xA8, 0xD5, 0xBA)),
        ColorOption("红色", Color.rgb(0xC6, 0x3B, 0x3B), Color.rgb(0xEC, 0xB0, 0xB0)),
    )

    /** The saved choice; an index out of range falls back to the first theme. */
    @JvmStatic
    fun selectedIndex(): Int {
        val index = MMKV.mmkvWithID("app_config")?.decodeInt("pdf_color_index", 0) ?: 0
        return if (index in colorOptions.indices) index else 0
    }

    @JvmStatic
    fun selected(): ColorOption = colorOptions[selectedIndex()]
}
