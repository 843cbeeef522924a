/*
 * Click listener whose `kind` picks one of four actions. Each action casts `target` to the screen
 * it serves: keep learning on `BookOperateSheetDialog`, open the pie detail for
 * `TreeWordListActivity`, open the privacy centre from `SettingFragment`, or choose options type 1
 * in `OptionsTypeDialog`. It mirrors `BookSheetAccountClickListener`, which writes 0 in its
 * matching last branch.
 */
package com.lorvato.renviro.module.book.dialog

import android.content.Intent
import android.view.View
import com.tencent.mmkv.MMKV
import com.lorvato.renviro.module.data.TreeWordListActivity
import com.lorvato.renviro.module.learningnew.dialog.OptionsTypeDialog
import com.lorvato.renviro.module.setting.SettingFragment
import com.lorvato.renviro.module.setting.activity.ActivityPrivacyCenter
import com.lorvato.renviro.utils.PieDetailNavigator

/** Shared click listener; [kind] selects which screen it serves. */
class BookSheetNavClickListener(
    val target: View.OnCreateContextMenuListener,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> this.invokeOperateSheetKeepLearning(view)
            1 -> this.invokeTreeWordListPieDetail(view)
            2 -> this.invokeSettingPrivacy(view)
            else -> this.invokeOptionsTypeCard(view)
        }
    }

    /**
     * Invokes the dialog's keep callback, then dismisses it.
     */
    private fun invokeOperateSheetKeepLearning(view: View) {
        val dialog = target as BookOperateSheetDialog
        dialog.keepCallback.invoke()
        dialog.dismiss()
    }

    private fun invokeTreeWordListPieDetail(view: View) {
        // The activity itself is passed together with its own `pieKey`.
        val activity = target as TreeWordListActivity
        PieDetailNavigator.openPieDetail(activity, activity.pieKey)
    }

    private fun invokeSettingPrivacy(view: View) {
        val ctx = (target as SettingFragment).requireContext()
        val intent = Intent(ctx, ActivityPrivacyCenter::class.java)
        ctx.startActivity(intent)
    }

    private fun invokeOptionsTypeCard(view: View) {
        // Mode 1 is saved under the same MMKV key that the other listener sets to 0, then passed
        // to the callback before the dialog is dismissed.
        val mode = 1
        val mmkv = MMKV.mmkvWithID("local_storage")
        mmkv.encode("answer_options_type", mode)
        val dialog = target as OptionsTypeDialog
        dialog.onOptionsTypeChanged.invoke(mode)
        dialog.dismiss()
    }
}
