/*
 * A click listener whose kind, fixed at construction, picks one of six actions. Each action casts
 * target to the screen or dialog it needs. Kinds 0 to 4 each expect one specific class, and any
 * other kind treats target as a MessageDialog. Because the cast happens on click, a target of the
 * wrong class only fails when the view is first tapped. Kind 0 also installs the callback that
 * later toggles in the tree panel reach through treeChangeCallback.
 */
package app.ui.handlers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import app.dialog.ConfirmDialog
import app.dialog.MessageDialog
import com.lorvato.renviro.databinding.FragmentNewTreeBinding
import com.lorvato.renviro.module.book.dialog.EditPlanAction
import com.lorvato.renviro.module.book.dialog.PlanSheetDialog
import com.lorvato.renviro.module.details.ReportUnrecordedWordsFragment
import com.lorvato.renviro.module.learningnew.fragment.WordAnswerSelectorFragment
import com.lorvato.renviro.module.main.treeview.NewTreeFragment
import com.lorvato.renviro.module.main.treeview.TreeViewPanelActivity
import com.lorvato.renviro.module.setting.activity.ActivityOtherSetting
import com.lorvato.renviro.module.setting.activity.FeedbackActivity
import com.lorvato.renviro.module.setting.activity.OtherSettingInitCallback

class ClickActionListener(
    val target: View.OnCreateContextMenuListener,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (kind) {
            0 -> { val fragment = target as NewTreeFragment
                val activity: Activity = fragment.requireActivity()
                val binding = fragment.binding as FragmentNewTreeBinding
                // For the shared-element animation to pair the views, the card's transition name
                // must match the name used for the matching view in the opened panel.
                val transitionName = ViewCompat.getTransitionName((fragment.binding as FragmentNewTreeBinding).cardView)
                val pairs = arrayOf(Pair<View, String>(binding.cardView, transitionName))
                // This function is built for this fragment and later stored in the static
                // treeChangeCallback. Calls from the panel's toggles, such as invoke(2), then
                // reach this fragment.
                val callback = TreeChangeFunction(fragment, 0)
                // Open the tree panel with a shared-element transition from the card
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, *pairs)
                activity.startActivity(Intent(activity, TreeViewPanelActivity::class.java), options.toBundle())
                // The field is static, so it keeps a reference to this fragment's callback until
                // something else assigns it.
                TreeViewPanelActivity.treeChangeCallback = callback }
            1 -> { val dialog = target as PlanSheetDialog
                // Shows a confirmation with an empty title and passes EditPlanAction, bound to the
                // sheet dialog, as confirmClick.
                ConfirmDialog.showDefault(
                    dialog.activity,
                    "",
                    "\u4eca\u65e5\u7684\u5269\u4f59\u4efb\u52a1\u91cf\u5c06\u4f1a\u7acb\u5373\u91c7\u7528\u65b0\u7684\u590d\u4e60\u673a\u5236\u8fdb\u884c\uff0c\u662f\u5426\u786e\u8ba4\u4fee\u6539\uff1f",
                    confirmClick = EditPlanAction(dialog)
                ) }
            2 -> { val fragment = target as ReportUnrecordedWordsFragment
                val context: Context = fragment.requireContext()
                val value = fragment.word
                val intent = Intent(context, FeedbackActivity::class.java)
                // The feedback screen receives the word, an empty word_id and type 1.
                intent.putExtra("word", value)
                intent.putExtra("word_id", "")
                intent.putExtra("type", 1)
                context.startActivity(intent) }
            3 -> { val fragment = target as WordAnswerSelectorFragment
                // Closing is left to the fragment's own onCloseClick lambda.
                fragment.onCloseClick.invoke() }
            4 -> { val activity = target as ActivityOtherSetting
                // The clear-cache confirmation receives a callback bound to this settings
                // activity.
                ConfirmDialog.showClearCacheConfirm(activity, OtherSettingInitCallback(activity)) }
            else -> { val dialog = target as MessageDialog
                // The dialog's click action runs first, and then the dialog is dismissed.
                dialog.click.invoke()
                dialog.dismiss() }
        }
    }
}
