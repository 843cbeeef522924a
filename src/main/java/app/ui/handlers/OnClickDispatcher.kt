/*
 * A click listener that dispatches on kind to one of four actions against target. The actions are:
 * going back from the tree panel, finishing the privacy centre, confirming an action on ticked
 * vocabulary words, or running and closing a message dialog.
 */
package app.ui.handlers

import android.view.View
import app.dialog.ConfirmDialog
import app.dialog.MessageDialog
import com.lorvato.renviro.R
import com.lorvato.renviro.module.main.treeview.TreeViewPanelActivity
import com.lorvato.renviro.module.setting.activity.ActivityPrivacyCenter
import com.lorvato.renviro.module.vocabulary.GlobalVocabularyListActivity
import com.lorvato.renviro.module.vocabulary.SelectedWordsAction
import toast.ToastUtil

class OnClickDispatcher(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (kind) {
            0 -> { val activity = target as TreeViewPanelActivity
                // Back is routed through a static helper that takes the activity, not called on
                // the activity directly.
                TreeViewPanelActivity.callSuperBackPressed(activity) }
            1 -> { val activity = target as ActivityPrivacyCenter
                activity.finish() }
            2 -> { val activity = target as GlobalVocabularyListActivity
                // Indices of the words the user has ticked
                val selectedIndices = activity.words.indices.filter { activity.words[it].selected }
                if (selectedIndices.isEmpty()) {
                    // With nothing ticked, only a toast is shown and no dialog opens.
                    ToastUtil.show("\u8bf7\u9009\u62e9\u5355\u8bcd")
                } else {
                    val selectedItems = selectedIndices.map { activity.words[it] }
                    val title = activity.getString(R.string.is_it_cancel_to_simple_word)
                    val dialog = ConfirmDialog(activity, title, "")
                    // Indices and items are built in the same order, so position i in each list
                    // refers to the same word.
                    dialog.confirmClick = SelectedWordsAction(activity, selectedIndices, selectedItems)
                    dialog.show()
                } }
            else -> { val dialog = target as MessageDialog
                dialog.click.invoke()
                dialog.dismiss() }
        }
    }
}
