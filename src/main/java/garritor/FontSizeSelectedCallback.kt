package garritor

import app.config.getListeningConfigStore
import com.quasalor.listening.dialog.ListeningDetailSettingDialog

/** A font size was picked: stores it, updates the dialog's label and tells its owner. */
class FontSizeSelectedCallback(
    val options: List<Pair<String, Float>>,
    val dialog: ListeningDetailSettingDialog,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val size = options[index].second
        getListeningConfigStore().encode("font_size", size)
        dialog.updateFontSizeDesc()
        dialog.actionCallback(size)
    }
}
