package garritor

import android.view.View

/** "继续学习" on the unlocked dialog: closes it so listening goes on. */
class UnlockClickListener(val dialog: GarriTorDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
