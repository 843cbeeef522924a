package garritor

import app.config.getListeningConfigStore
import com.quasalor.listening.dialog.ListeningDetailSettingDialog

/** A playback speed was picked in the settings: stores it, updates the label and tells the owner. */
class SpeedSelectCallback(
    val speeds: List<Double>,
    val dialog: ListeningDetailSettingDialog,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val speed = speeds[index]
        getListeningConfigStore().encode("speed", speed)
        dialog.updateSpeedDesc()
        dialog.speedCallback(speed)
    }
}
