/*
 * Shows a popup menu anchored at a RightArrowIconLabel with two pronunciation choices. Picking one
 * stores the play type in DictVoiceManager and then notifies the listener.
 */
package app.ui.pronunciation

import android.view.Gravity
import android.view.Menu
import androidx.appcompat.widget.PopupMenu
import com.quasalor.common.view.RightArrowIconLabel
import com.lorvato.renviro.manager.DictVoiceManager

object PronunciationMenu {

    interface PronunciationListener {
        fun onPronunciationChosen()
    }

    @JvmStatic
    fun showPronunciationMenu(iconLabel: RightArrowIconLabel, listener: PronunciationListener) {
        val menu = PopupMenu(iconLabel.context, iconLabel)
        menu.menu.add(Menu.NONE, 0, Menu.NONE, "美音")
        menu.menu.add(Menu.NONE, 1, 1, "英音")
        menu.setOnMenuItemClickListener {
            // Item 0 (美音) is play type 1, item 1 (英音) play type 2, as DictVoiceManager counts them.
            DictVoiceManager.setAudioPlayType(if (it.itemId == 0) 1 else 2)
            listener.onPronunciationChosen()
            // Returning true marks the click as handled.
            true
        }
        // Gravity.END aligns the popup with the end edge of the anchor label.
        menu.gravity = Gravity.END
        menu.show()
    }

}
