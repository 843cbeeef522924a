package picker

import android.view.View
import com.quasalor.common.dialog.BaseOptionsDialog

/**
 * A row of an options dialog: reports the row's position, then refreshes only the rows' status
 * icons (the adapter takes a Boolean payload for that).
 */
class OptionClickListener(private val dialog: BaseOptionsDialog, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.onItemClick(position)
        dialog.binding.recyclerView.adapter?.let { it.notifyItemRangeChanged(0, it.itemCount, true) }
    }
}
