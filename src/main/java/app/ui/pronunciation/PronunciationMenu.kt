package app.ui.pronunciation

import android.view.Gravity
import android.view.Menu
import androidx.appcompat.widget.PopupMenu
import com.quasalor.common.view.RightArrowIconLabel

object PronunciationMenu {

    interface PronunciationListener {
        fun onPronunciationChosen()
    }

    @JvmStatic
    fun showPronunciationMenu(iconLabel: RightArrowIconLabel, listener: PronunciationListener) {
        // The popup is anchored to the label and opens toward its end edge.
        val menu = PopupMenu(iconLabel.context, iconLabel)
        menu.menu.add(Menu.NONE, 0, Menu.NONE, "美音")
        // Item ids 0 and 1. The order 0 before 1 keeps this item second.
        menu.menu.add(Menu.NONE, 1, 1, "英音")
        menu.setOnMenuItemClickListener {
            listener.onPronunciationChosen()
            // Returning true marks the click as consumed.
            true
        }
        menu.gravity = Gravity.END
        menu.show()
    }

}
