/*
 * Multi-choice options list built on BaseOptionsDialog. Each click toggles an index in a private
 * copy of the selected set and refreshes that row. Removing the last selected index is refused
 * with a toast. The final set goes to onSelectionChanged when the dialog is dismissed.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import com.quasalor.common.dialog.BaseOptionsDialog

class MultiSelectDialog(
    context: Context,
    list: List<OptionsData>,
    selected: HashSet<Int>
) : BaseOptionsDialog(context, list) {
    /**
     * A copy, so toggling here does not change the caller's set.
     */
    val selectedIds = HashSet(selected)

    var onSelectionChanged: (Set<Int>) -> Unit = {}

    override fun isItemSelected(index: Int): Boolean {
        return index in selectedIds
    }

    override fun onItemClick(index: Int) {
        val contains = index in selectedIds
        if (contains) {
            if (selectedIds.size == 1) {
                Toast.makeText(context, "请至少保留一项", Toast.LENGTH_SHORT).show()
                return
            }
            selectedIds.remove(index)
        } else {
            selectedIds.add(index)
        }
        // The payload is the row's new selected state.
        binding.recyclerView.adapter?.notifyItemChanged(index, !contains)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnDismissListener {
            // Passes the live set itself, not a snapshot of it.
            onSelectionChanged(selectedIds)
        }
    }
}
