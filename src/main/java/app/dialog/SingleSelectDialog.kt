/*
 * Single-choice options list. A click records the index, redraws the list and dismisses. The
 * dismiss listener then reports selectedIndex through onSelected, and closing the dialog any other
 * way reports the unchanged index.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import com.quasalor.common.dialog.BaseOptionsDialog

class SingleSelectDialog(
    context: Context,
    list: List<OptionsData>,
    var selectedIndex: Int,
) : BaseOptionsDialog(context, list) {

    var onSelected: (Int) -> Unit = {}

    override fun isItemSelected(index: Int): Boolean {
        return index == selectedIndex
    }

    override fun onItemClick(index: Int) {
        selectedIndex = index
        binding.recyclerView.adapter?.notifyDataSetChanged()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnDismissListener {
            onSelected(selectedIndex)
        }
    }
}
